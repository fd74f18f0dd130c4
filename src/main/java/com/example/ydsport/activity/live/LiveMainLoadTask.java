/*
 * Background job that loads activity.url through ApiClient and posts the response string to
 * activity.handler, moving parsing and view updates onto the handler's thread.
 */
package com.example.ydsport.activity.live;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

class LiveMainLoadTask implements Runnable {
	LiveMainLoadTask(LiveMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String response = ApiClient.sendPublicRequest(activity, activity.url);
		Message message = activity.handler.obtainMessage();
		message.obj = response;
		activity.handler.sendMessage(message);
	}

	final LiveMainActivity activity;
}
