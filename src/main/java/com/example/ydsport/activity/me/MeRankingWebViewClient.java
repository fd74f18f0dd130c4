/*
 * Keeps link navigation inside MeRankingWeb's WebView.
 */
package com.example.ydsport.activity.me;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class MeRankingWebViewClient extends WebViewClient {
	final MeRankingWeb activity;

	MeRankingWebViewClient(MeRankingWeb activity) {
		this.activity = activity;
	}

	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loading the URL here and returning true means the WebView handles the link itself and no
		// outside app is asked.
		view.loadUrl(url);
		return true;
	}
}
