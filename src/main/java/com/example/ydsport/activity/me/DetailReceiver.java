/*
 * Broadcast receiver that makes the match detail screen reload on any broadcast it is registered
 * for, ignoring the intent's contents.
 */
package com.example.ydsport.activity.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 报名审核或比赛修改后重新取详情
 */
class DetailReceiver extends BroadcastReceiver {
	final MeMatchDetilActivity activity;

	DetailReceiver(MeMatchDetilActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.reload();
	}
}
