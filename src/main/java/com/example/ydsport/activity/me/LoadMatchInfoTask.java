/*
 * Background task that fetches item information from the group-draw activity's matchInfoUrl and
 * posts the raw response to the shared handler.
 */
package com.example.ydsport.activity.me;

import android.os.Message;
import com.example.ydsport.utils.ApiClient;

/**
 * 取比赛项目信息
 */
class LoadMatchInfoTask implements Runnable {
	final MeMatchGroupDrawAct activity;

	LoadMatchInfoTask(MeMatchGroupDrawAct activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String result = ApiClient.sendPublicRequest(activity, activity.matchInfoUrl);
		Message msg = activity.handler.obtainMessage();
		// 3 marks item info, beside 1 for the draw and 4 for round enrolments.
		msg.what = 3;
		msg.obj = result;
		activity.handler.sendMessage(msg);
	}
}
