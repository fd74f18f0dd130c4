/*
 * Share button handler that builds a WeChatShareHelper from the activity's current share URL,
 * content, image and target, together with a fixed event title, and shares at once.
 */
package com.example.ydsport.activity.call;

import android.view.View;

import com.example.ydsport.wxapi.WeChatShareHelper;

class WebViewShareListener implements View.OnClickListener {
    final ActionWebViewActivity activity;

    WebViewShareListener(ActionWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new WeChatShareHelper(activity, activity.shareUrl,
                "【示例体育】赛事", activity.shareContent, activity.shareImage,
                activity.shareTarget).share();
    }
}
