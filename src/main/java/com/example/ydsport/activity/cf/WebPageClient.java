/*
 * Tracks load success for CfWebViewActivity: onPageStarted clears loadFailed, onReceivedError sets
 * it and shows the error text, and onPageFinished reveals the web view only if no error came in
 * between. URLs are loaded inside the web view.
 */
package com.example.ydsport.activity.cf;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 这个类主要处理一些和页面内容有关的事件,比如:webView的shouldOverrideUrlLoading方法可以拦截页面上的某些操作
 *
 */
public class WebPageClient extends WebViewClient {
    final CfWebViewActivity activity;
    /**
     * Per-load error flag, true from an error until the next onPageStarted.
     */
    private boolean loadFailed;

    public WebPageClient(final CfWebViewActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * The web view becomes visible only here, once a load finishes without error, hiding the
     * error and refresh text shown by ReloadClickListener.
     */
    public void onPageFinished(WebView view, String url) {
        Log.i("onPageFinished", "onPageFinished>>>>>>" + url);
        if (!loadFailed) {
            activity.webView.setVisibility(View.VISIBLE);
            activity.errorText.setVisibility(View.GONE);
            activity.refreshText.setVisibility(View.GONE);
        }
        super.onPageFinished(view, url);
    }

    public void onPageStarted(WebView view, String url, Bitmap facIcon) {
        Log.i("onPageStarted", "onPage               Started" + url);
        loadFailed = false;
        super.onPageStarted(view, url, facIcon);
    }

    public void onReceivedError(WebView view, int errorCode,
                                String description, String failingUrl) {
        // The web view is hidden here and stays hidden, because onPageFinished skips its reveal
        // while loadFailed is set.
        super.onReceivedError(view, errorCode, description, failingUrl);
        loadFailed = true;
        activity.webView.setVisibility(View.GONE);

        activity.errorText.setVisibility(View.VISIBLE);
        activity.refreshText.setVisibility(View.GONE);
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.i("webviewtest", "shouldOverrideUrlLoading: " + url);
        // Returning false lets the WebView load the URL itself rather than handing it to another
        // app.
        return false;
    }
}
