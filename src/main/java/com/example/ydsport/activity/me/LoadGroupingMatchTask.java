/*
 * Background task that fetches item information from the grouping-success activity's matchInfoUrl
 * and posts the raw response to its handler, leaving what at 0.
 */
package com.example.ydsport.activity.me;

import android.os.Message;
import com.example.ydsport.utils.ApiClient;

/**
 * 取比赛项目信息
 */
class LoadGroupingMatchTask implements Runnable {
	final MeMatchGroupingSuccessAct activity;

	LoadGroupingMatchTask(MeMatchGroupingSuccessAct activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String result = ApiClient.sendPublicRequest(activity, activity.matchInfoUrl);
		Message msg = activity.handler.obtainMessage();
		msg.obj = result;
		activity.handler.sendMessage(msg);
	}
}
