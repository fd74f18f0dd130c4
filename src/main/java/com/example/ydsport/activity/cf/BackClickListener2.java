/*
 * Back button for the web view screen: if a full-screen custom view is showing, it leaves that
 * view first; otherwise it blanks the page and closes the activity.
 */
package com.example.ydsport.activity.cf;

import android.util.Log;
import android.view.View;

class BackClickListener2 implements View.OnClickListener {
    final CfWebViewActivity activity;

    BackClickListener2(final CfWebViewActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (activity.isCustomViewShowing()) {

            activity.hideCustomView();
        } else {

            activity.webView.loadUrl("about:blank");
            activity.finish();
            Log.i("testwebview", "===>>>2");
        }
    }
}
