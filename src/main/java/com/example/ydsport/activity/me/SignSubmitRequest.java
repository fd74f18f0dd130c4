/*
 * Background request that signs in to the event held in selectedId and hands the raw reply to
 * resultHandler; selectedId is read when the task runs, so it must be set before the thread
 * starts.
 */
package com.example.ydsport.activity.me;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.AppConfig;

/**
 * 签到：提交选中的赛事（Match m=34&action_id=）
 */
class SignSubmitRequest implements Runnable {
	final MeMySignActivity activity;

	SignSubmitRequest(MeMySignActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String result = ApiClient.sendPublicRequest(activity,
				AppConfig.baseUrl + "/match/Match.ashx?m=34&action_id=" + activity.selectedId);
		Message msg = activity.resultHandler.obtainMessage();
		msg.obj = result;
		activity.resultHandler.sendMessage(msg);
	}
}
