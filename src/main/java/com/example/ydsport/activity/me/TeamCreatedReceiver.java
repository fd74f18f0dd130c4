/*
 * Reloads the team list each time any broadcast reaches this receiver. The activity passed in must
 * be a MeMyTeamListAct, or onReceive throws ClassCastException.
 */
package com.example.ydsport.activity.me;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 代表队创建成功后重新取列表
 */
class TeamCreatedReceiver extends BroadcastReceiver {
	final Activity activity;

	TeamCreatedReceiver(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		((MeMyTeamListAct) activity).loadData();
	}
}
