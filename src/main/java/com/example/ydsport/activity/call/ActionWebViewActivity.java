/*
 * Shows an event web page in a JavaScript-enabled WebView. It loads the "weburl" extra if there is
 * one, and otherwise the event home page built from the "id" extra, which is also kept as the
 * share target with the content and image extras.
 */
package com.example.ydsport.activity.call;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.utils.Application_ttd;

/**
 * 赛事网页（章程、对阵或赛事主页），可分享
 */
public class ActionWebViewActivity extends YDBaseActivity {
	View shareUrl;
	String shareContent;
	String shareImage;
	String shareTarget;
	private WebView webView;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Application_ttd.getInstance().addActivity(this);
		setContentView(R.layout.call_action_web);
		LinearLayout back = (LinearLayout) findViewById(R.id.commonListBak);
		back.setOnClickListener(new WebViewBackListener(this));
		shareUrl = findViewById(R.id.ll_share);
		shareUrl.setOnClickListener(new WebViewShareListener(this));
		Bundle bundle = getIntent().getExtras();
		String id = bundle.getString("id");
		shareContent = bundle.getString("content");
		shareImage = bundle.getString("imgUrl");
		// 赛事主页链接，也是分享的目标
		shareTarget = "http://m.sports.example/match/Badminton/default.aspx?matchid=" + id;
		String webUrl = bundle.getString("weburl");
		webView = (WebView) findViewById(R.id.web);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewUrlClient(this));
		// A null or empty "weburl" falls back to the event home page, so a page always loads.
		webView.loadUrl(webUrl != null && !webUrl.equals("") ? webUrl : shareTarget);
	}
}
