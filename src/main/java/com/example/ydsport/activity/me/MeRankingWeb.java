/*
 * Shows the points rule page by loading a fixed server path into a WebView, with
 * MeRankingWebViewClient receiving its page-load callbacks. The back row has its own listener.
 */
package com.example.ydsport.activity.me;

import android.os.Bundle;
import android.webkit.WebView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.utils.AppConfig;

/**
 * 积分规则页
 */
public class MeRankingWeb extends YDBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.me2_ranking_web);
		findViewById(R.id.commonListBak).setOnClickListener(new MeRankingWebBackListener(this));
		WebView webView = (WebView) findViewById(R.id.wv_rule);
		webView.setWebViewClient(new MeRankingWebViewClient(this));
		webView.loadUrl(AppConfig.baseUrl + "/Init/RankRule.aspx");
	}
}
