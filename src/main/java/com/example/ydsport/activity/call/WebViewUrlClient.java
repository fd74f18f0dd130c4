/*
 * Web client that loads every followed link inside the same WebView. Returning true tells WebView
 * the navigation was handled here.
 */
package com.example.ydsport.activity.call;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewUrlClient extends WebViewClient {
    final ActionWebViewActivity activity;

    WebViewUrlClient(ActionWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
