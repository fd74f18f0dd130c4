/*
 * Fetches url and posts the raw response, null included, to MeRankingActivity's handler.
 */
package com.example.ydsport.activity.me;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

class MeRankingRequestTask implements Runnable {
	final MeRankingActivity activity;
	private final String url;

	MeRankingRequestTask(MeRankingActivity activity,
			String url) {
		this.activity = activity;
		this.url = url;
	}

	public void run() {
		String response = ApiClient.sendPublicRequest(activity, url);
		Message message = activity.handler.obtainMessage();
		message.obj = response;
		activity.handler.sendMessage(message);
	}
}
