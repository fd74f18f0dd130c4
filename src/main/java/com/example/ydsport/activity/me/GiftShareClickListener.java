/*
 * Click handler that shares the gift house through WeChatShareHelper. It uses giftMain's name and
 * description and a link made of shakeUrl followed by actId, so giftMain must already be set.
 */
package com.example.ydsport.activity.me;

import android.view.View;

import com.example.ydsport.wxapi.WeChatShareHelper;

/**
 * 分享礼品屋活动
 */
class GiftShareClickListener implements View.OnClickListener {
	final GiftMainAct activity;

	GiftShareClickListener(GiftMainAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new WeChatShareHelper(activity, v, activity.giftMain.getName(), activity.giftMain.getDescription(), "",
				activity.shakeUrl + activity.actId).share();
	}
}
