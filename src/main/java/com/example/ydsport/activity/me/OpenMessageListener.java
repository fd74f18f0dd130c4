/*
 * Opens MeMyMessageActivity; the intent is built with hostActivity as its context, while
 * MeMainActivity itself starts it.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.view.View;

/**
 * 个人中心的消息行：打开我的消息
 */
class OpenMessageListener implements View.OnClickListener {
	final MeMainActivity activity;

	OpenMessageListener(MeMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity.hostActivity, MeMyMessageActivity.class));
	}
}
