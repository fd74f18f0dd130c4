/*
 * Click handler that sends the back button through the web activity's onBackPressed, so any
 * override there applies.
 */
package com.example.ydsport.activity.call;

import android.view.View;

class WebViewBackListener implements View.OnClickListener {
    final ActionWebViewActivity activity;

    WebViewBackListener(ActionWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
