/*
 * Shows a vote page in a WebView. loadVotePage needs the views from the layout: it makes both the
 * back button and the gift area close the screen. It builds the page address from the device IMEI,
 * a token and the id extra. It then loads that address with JavaScript and zoom enabled, and keeps
 * link navigation inside the same WebView.
 */
package com.example.ydsport.activity.call;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.DeviceUtils;

public class CfVoteWebViewActivity extends YDBaseActivity
{
	private WebView webView;
	private LinearLayout backButton;
	private LinearLayout giftLayout;
	private String voteUrl;

	@SuppressLint("SetJavaScriptEnabled")
	public void loadVotePage()
	{
		backButton = (LinearLayout)findViewById(R.id.commonListBak);
		backButton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});
		giftLayout = (LinearLayout)findViewById(R.id.ll_my_gift);
		giftLayout.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});

		Bundle extras = getIntent().getExtras();
		// Without extras, voteUrl is never assigned and stays null when it is loaded.
		if(extras != null)
		{
			// act_id comes from the id extra, which CallMainActivity fills from
			// Application_ttd.actId.
			voteUrl = "http://m.sports-app.example/Vote/List.aspx?imei=" + Application_ttd.getInstance().fetchImei(this) + "&token="
					+ DeviceUtils.getToken(CfVoteWebViewActivity.this) + "&act_id=" + extras.getString("id");
		}
		webView = (WebView)findViewById(R.id.web);
		webView.setWebChromeClient(new WebChromeClient());
		WebSettings webSettings = webView.getSettings();
		webSettings.setBuiltInZoomControls(true);

		// 支持js
		webSettings.setJavaScriptEnabled(true);

		// 允许加载网络图片
		webSettings.setBlockNetworkImage(false);

		webView.setWebViewClient(new WebViewClient()
		{
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url)
			{
				// Loading the URL here and returning true keeps navigation inside this WebView
				// instead of handing it to another app.
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onPageFinished(WebView webView, String url)
			{
				super.onPageFinished(webView, url);

			}

		});
		webView.loadUrl(voteUrl);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Application_ttd.getInstance().addActivity(this);
		// setContentView must come before loadVotePage, because its findViewById calls would
		// otherwise return null.
		setContentView(R.layout.voteweb);
		loadVotePage();
	}
}
