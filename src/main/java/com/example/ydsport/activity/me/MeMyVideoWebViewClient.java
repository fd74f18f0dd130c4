/*
 * Switches MeMyVideoWebAct between its loading, error and page layouts as a load goes forward.
 * onPageStarted clears the loadFailed flag, and onReceivedError sets it and shows the error
 * layout. onPageFinished always hides the loading layout, but it reveals the page only when no
 * error was reported for that load.
 */
package com.example.ydsport.activity.me;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MeMyVideoWebViewClient extends WebViewClient {
    final MeMyVideoWebAct activity;
    /**
     * Set by onReceivedError and cleared by onPageStarted. It stops onPageFinished from hiding the
     * error layout, because a failed load still finishes.
     */
    private boolean loadFailed;

    public MeMyVideoWebViewClient(MeMyVideoWebAct activity) {
        this.activity = activity;
    }

    public void onPageFinished(WebView view, String url) {
        Log.i("onPageFinished", "onPageFinished>>>>>>" + url);
        if (!this.loadFailed) {
            this.activity.webView.setVisibility(View.VISIBLE);
            this.activity.errorLayout.setVisibility(View.GONE);
        }
        // The loading layout is hidden whether the load succeeded or failed.
        this.activity.loadingLayout.setVisibility(View.GONE);
        super.onPageFinished(view, url);
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Log.i("onPageStarted", "onPage               Started" + url);
        // Clearing the flag here means an earlier failure does not block display of a later
        // successful load.
        this.loadFailed = false;
        super.onPageStarted(view, url, favicon);
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        this.loadFailed = true;
        this.activity.webView.setVisibility(View.GONE);
        this.activity.errorLayout.setVisibility(View.VISIBLE);
        this.activity.loadingLayout.setVisibility(View.GONE);
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.i("webviewtest", "shouldOverrideUrlLoading: " + url);
        // Returning false lets the WebView follow every link itself, so nothing opens in an
        // outside browser.
        return false;
    }
}
