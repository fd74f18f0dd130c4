/*
 * Background task that fetches approved enrolments from the seed-setting activity's teamsUrl and
 * posts the raw response to its handler.
 */
package com.example.ydsport.activity.me;

import android.os.Message;
import com.example.ydsport.utils.ApiClient;

/**
 * 取已通过审核的报名
 */
class LoadSeedsTeamsTask implements Runnable {
	final MeMatchSetSeedsAct activity;

	LoadSeedsTeamsTask(MeMatchSetSeedsAct activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String result = ApiClient.sendPublicRequest(activity, activity.teamsUrl);
		Message msg = activity.handler.obtainMessage();
		// 1 marks the teams response; the groups response arrives as 3.
		msg.what = 1;
		msg.obj = result;
		activity.handler.sendMessage(msg);
	}
}
