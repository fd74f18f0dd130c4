/*
 * Fetches url through ApiClient.sendPublicRequest and hands the raw reply to activity.handler as
 * msg.obj, with what left at 0, for the handler to parse.
 */
package com.example.ydsport.activity.cf;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

class MySportLoadTask implements Runnable {
	final CFMySport activity;
	private final String url;

	MySportLoadTask(CFMySport activity, String url) {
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
