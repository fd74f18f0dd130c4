/*
 * Background task that fetches the enrolments awaiting review from the activity's athletesUrl and
 * posts the raw response to its handler, with what left at 0.
 */
package com.example.ydsport.activity.me;

import android.os.Message;
import com.example.ydsport.utils.ApiClient;

/**
 * 取待审核的报名
 */
class LoadReviewAthletesTask implements Runnable {
	final MeMatchReviewAthletesAct activity;

	LoadReviewAthletesTask(MeMatchReviewAthletesAct activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String result = ApiClient.sendPublicRequest(activity, activity.athletesUrl);
		Message msg = activity.handler.obtainMessage();
		msg.obj = result;
		activity.handler.sendMessage(msg);
	}
}
