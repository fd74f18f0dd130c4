/*
 * Broadcast receiver that makes MeMainActivity reload its profile data on any broadcast it is
 * registered for; the intent's contents are ignored.
 */
package com.example.ydsport.activity.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 头像、资料修改或新消息后重新读取登录信息并刷新个人中心
 */
class ActionReceiver extends BroadcastReceiver {
	final MeMainActivity activity;

	ActionReceiver(MeMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.reload();
	}
}
