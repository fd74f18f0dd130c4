/*
 * Background request for requestUrl. The raw reply goes to the activity's handler as obj, with
 * what left at 0.
 */
package com.example.ydsport.activity.me;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

/**
 * 取我报名的赛事（Match m=24），原样交给 handler
 */
class SignListRequest implements Runnable {
	final MeMySignActivity activity;

	SignListRequest(MeMySignActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String result = ApiClient.sendPublicRequest(activity, activity.requestUrl);
		Message msg = activity.handler.obtainMessage();
		msg.obj = result;
		activity.handler.sendMessage(msg);
	}
}
