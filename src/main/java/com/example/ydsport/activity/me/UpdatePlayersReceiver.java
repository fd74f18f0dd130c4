/*
 * Reloads the activity's group draws each time any broadcast reaches this receiver.
 */
package com.example.ydsport.activity.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 选手调整后重新取分组
 */
class UpdatePlayersReceiver extends BroadcastReceiver {
	final MeMatchGroupDrawAct activity;

	UpdatePlayersReceiver(MeMatchGroupDrawAct activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.loadGroupDraws();
	}
}
