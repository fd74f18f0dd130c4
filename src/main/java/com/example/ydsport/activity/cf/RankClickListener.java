/*
 * Share button on the web view screen. Without a mainDto it shares the page as a ranking titled
 * shareName plus "-排行榜", with shareContent and shareUrl. With a mainDto the share helper builds
 * the share from it.
 */
package com.example.ydsport.activity.cf;

import android.view.View;

import com.example.ydsport.utils.LogUtils;
import com.example.ydsport.wxapi.WeChatShareHelper;

class RankClickListener implements View.OnClickListener {
    final CfWebViewActivity activity;

    RankClickListener(final CfWebViewActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {

        if (activity.mainDto == null) {
            WeChatShareHelper share = new WeChatShareHelper(activity, activity.shareLayout, activity.shareName + "-排行榜", activity.shareContent, "", activity.shareUrl);
            LogUtils.printDebug("---------------------------" + activity.shareUrl);

            share.share();
        } else {
            new WeChatShareHelper(activity, activity.shareLayout, activity.mainDto).share();
        }
    }
}
