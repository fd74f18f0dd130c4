/*
 * Calls loadAthletes on any broadcast received, so the list reloads after a review; the action and
 * extras are ignored.
 */
package com.example.ydsport.activity.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 审核一名报名后重新取列表
 */
class ReviewSuccessReceiver extends BroadcastReceiver {
	final MeMatchReviewAthletesAct activity;

	ReviewSuccessReceiver(MeMatchReviewAthletesAct activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.loadAthletes();
	}
}
