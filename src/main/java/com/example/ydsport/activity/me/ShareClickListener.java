/*
 * Share-button click handler that ScoreDetailHandler attaches once a positive pid exists. It
 * builds a WeChatShareHelper from the score detail's name and image URL plus the result webUrl,
 * then starts sharing.
 */
package com.example.ydsport.activity.me;

import android.view.View;

import com.example.ydsport.wxapi.WeChatShareHelper;

/**
 * 分享按钮点击监听
 */
class ShareClickListener implements View.OnClickListener {
    private final ScoreDetailHandler parent;

    ShareClickListener(ScoreDetailHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        WeChatShareHelper shareHelper = new WeChatShareHelper(
                parent.activity, parent.activity.shareButton, 
                "【人人运动】我的成绩", parent.activity.detail.getName(),
                parent.activity.detail.getUrl(), parent.activity.webUrl);
        shareHelper.share();
    }
}
