/*
 * Shows a web page from the "web_url" extra, with the "title" extra as its heading. JavaScript is
 * on, and custom WebViewClient and WebChromeClient objects are installed. A touch listener on the
 * title, a reload button, and error and loading layouts are wired up here. onBackPressed defines
 * what the back key does on this screen.
 */
package com.example.ydsport.activity.me;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.utils.Application_ttd;

/**
 * 网页（协议、版本说明、视频）浏览，extras: title, web_url
 */
public class MeMyVideoWebAct extends YDBaseActivity {
	Activity hostActivity;
	View progressBar;
	View customView;
	WebChromeClient.CustomViewCallback customViewCallback;
	ViewGroup videoContainer;
	WebView webView;
	boolean isFullScreen;
	int clickCount;
	long firstClickTime, secondClickTime;
	String url;
	View errorLayout, loadingLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.me_my_video_web);
		Application_ttd.getInstance().addActivity(this);
		hostActivity = this;
		url = getIntent().getStringExtra("web_url");
		TextView titleText = (TextView) findViewById(R.id.commonListTitle);
		titleText.setText(getIntent().getStringExtra("title"));
		titleText.setOnTouchListener(new MeMyVideoWebDoubleTapListener(this));
		findViewById(R.id.commonListBak).setOnClickListener(new MeMyVideoWebBackListener(this));
		progressBar = findViewById(R.id.pb_loading);
		videoContainer = (ViewGroup) findViewById(R.id.fl_video);
		errorLayout = findViewById(R.id.ll_error);
		loadingLayout = findViewById(R.id.ll_loading);
		findViewById(R.id.bt_reload).setOnClickListener(new MeMyVideoWebReloadListener(this));
		webView = (WebView) findViewById(R.id.wv_video);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new MeMyVideoWebViewClient(this));
		webView.setWebChromeClient(new MeMyVideoWebChromeClient(this));
		webView.loadUrl(url);
	}

	@Override
	public void onBackPressed() {
		// Order matters here: a full-screen custom view is closed first, then web history is
		// walked back, and only after that does the activity close.
		if (customView != null) {
			webView.getWebChromeClient().onHideCustomView();
		} else if (webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}
}
