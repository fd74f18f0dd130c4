/*
 * Background task that fetches match details from the given URL and posts the raw response string
 * to the detail activity's handler, with what left at 0.
 */
package com.example.ydsport.activity.me;

import android.os.Message;
import com.example.ydsport.utils.ApiClient;

/**
 * 取比赛详情
 */
class LoadDetailThread implements Runnable {
	final MeMatchDetilActivity activity;
	private final String url;

	LoadDetailThread(MeMatchDetilActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void run() {
		String result = ApiClient.sendPublicRequest(activity, url);
		Message msg = activity.handler.obtainMessage();
		msg.obj = result;
		activity.handler.sendMessage(msg);
	}
}
