/*
 * Background request that calls the group-draw screen's submitUrl and posts the raw reply to its
 * handler with what set to 2.
 */
package com.example.ydsport.activity.me;

import android.os.Message;
import com.example.ydsport.utils.ApiClient;

/**
 * 提交分组
 */
class SubmitGroupsTask implements Runnable {
	final MeMatchGroupDrawAct activity;

	SubmitGroupsTask(MeMatchGroupDrawAct activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String result = ApiClient.sendPublicRequest(activity, activity.submitUrl);
		Message msg = activity.handler.obtainMessage();
		msg.what = 2;
		msg.obj = result;
		activity.handler.sendMessage(msg);
	}
}
