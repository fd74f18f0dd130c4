/*
 * Reloads MySportersMessageAct from its first page on any broadcast received; it never checks the
 * action, so the registration filter alone decides when it fires.
 */
package com.example.ydsport.activity.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 运动员照片修改后重新加载第一页
 */
class PlayerPhotoResetReceiver extends BroadcastReceiver {
	final MySportersMessageAct activity;

	PlayerPhotoResetReceiver(MySportersMessageAct activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.loadFirstPage();
	}
}
