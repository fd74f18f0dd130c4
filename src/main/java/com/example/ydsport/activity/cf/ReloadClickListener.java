/*
 * Retry button for a failed page: reloads defaultUrl and shows the refresh text while hiding the
 * web view until WebPageClient.onPageFinished reveals it.
 */
package com.example.ydsport.activity.cf;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final  CfWebViewActivity activity;

    ReloadClickListener(final CfWebViewActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {

        activity.webView.loadUrl("about:blank");
        activity.webView.loadUrl(activity.defaultUrl);

        activity.errorText.setVisibility(View.GONE);
        activity.refreshText.setVisibility(View.VISIBLE);
        activity.webView.setVisibility(View.GONE);
    }
}
