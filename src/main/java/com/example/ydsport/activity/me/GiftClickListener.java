/*
 * Click handler that starts shake detection only while shakeStarted is false, so repeated clicks
 * do not start it again.
 */
package com.example.ydsport.activity.me;

import android.view.View;

/**
 * 点“开始摇一摇”：开始检测摇动
 */
class GiftClickListener implements View.OnClickListener {
	final GiftMainAct activity;

	GiftClickListener(GiftMainAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.shakeStarted) {
			activity.startShaking();
		}
	}
}
