package com.example.ydsport.activity.me;

import android.view.View;

/**
 * 点“开始摇一摇”：开始检测摇动
 */
class GiftShakeClickListener implements View.OnClickListener {
	final GiftMainAct activity;

	GiftShakeClickListener(GiftMainAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.shakeStarted) {
			activity.startShaking();
		}
	}
}
