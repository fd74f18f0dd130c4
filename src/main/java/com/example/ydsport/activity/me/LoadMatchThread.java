/*
 * Background task that fetches one page of the user's matches from the given URL and posts the raw
 * response to the list activity's matchHandler, with what left at 0.
 */
package com.example.ydsport.activity.me;

import android.os.Message;
import com.example.ydsport.utils.ApiClient;

/**
 * 取一页我的比赛
 */
class LoadMatchThread implements Runnable {
	final MeMatchActivity activity;
	private final String url;

	LoadMatchThread(MeMatchActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void run() {
		String result = ApiClient.sendPublicRequest(activity, url);
		Message msg = activity.matchHandler.obtainMessage();
		msg.obj = result;
		activity.matchHandler.sendMessage(msg);
	}
}
