/*
 * Reload button for the error screen: it reloads the page and puts the screen back into the
 * loading state.
 */
package com.example.ydsport.activity.me;

import android.view.View;

class MeMyVideoWebReloadListener implements View.OnClickListener {
	final MeMyVideoWebAct activity;

	MeMyVideoWebReloadListener(MeMyVideoWebAct activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		// Loading about:blank first clears the failed page before the real URL loads.
		this.activity.webView.loadUrl("about:blank");
		this.activity.webView.loadUrl(this.activity.url);
		this.activity.errorLayout.setVisibility(View.GONE);
		this.activity.loadingLayout.setVisibility(View.VISIBLE);
		// The page stays hidden until MeMyVideoWebViewClient.onPageFinished shows it on a load
		// without errors.
		this.activity.webView.setVisibility(View.GONE);
	}
}
