/*
 * Sends the repost request to url on whichever thread runs it, and passes the raw reply as msg.obj
 * to activity.handler.
 */
package com.example.ydsport.activity.cf;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

/**
 * 提交转发，回复交给 activity.handler
 */
class SubmitThread implements Runnable {
	final CFMRebroadcastActivity activity;
	private final String url;

	SubmitThread(CFMRebroadcastActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void run() {
		Message msg = activity.handler.obtainMessage();
		msg.obj = ApiClient.sendPublicRequest(activity, url);
		activity.handler.sendMessage(msg);
	}
}
