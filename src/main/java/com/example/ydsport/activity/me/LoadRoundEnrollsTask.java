/*
 * Background task that fetches this round's enrolments from the group-draw activity's
 * roundEnrollsUrl and posts the raw response to the shared handler.
 */
package com.example.ydsport.activity.me;

import android.os.Message;
import com.example.ydsport.utils.ApiClient;

/**
 * 取本轮报名
 */
class LoadRoundEnrollsTask implements Runnable {
	final MeMatchGroupDrawAct activity;

	LoadRoundEnrollsTask(MeMatchGroupDrawAct activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String result = ApiClient.sendPublicRequest(activity, activity.roundEnrollsUrl);
		Message msg = activity.handler.obtainMessage();
		// 4 marks round enrolments, beside 1 for the draw and 3 for item info.
		msg.what = 4;
		msg.obj = result;
		activity.handler.sendMessage(msg);
	}
}
