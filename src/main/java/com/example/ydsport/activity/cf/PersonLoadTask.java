/*
 * Requests url through ApiClient.sendPublicRequest and posts the raw reply as msg.obj to
 * activity.handler, which parses it.
 */
package com.example.ydsport.activity.cf;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

class PersonLoadTask implements Runnable {
	final CFPersonAllActivity activity;
	private final String url;

	PersonLoadTask(CFPersonAllActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void run() {
		// obtainMessage binds the message to activity.handler, so sendMessage delivers it there.
		Message msg = activity.handler.obtainMessage();
		msg.obj = ApiClient.sendPublicRequest(activity, url);
		activity.handler.sendMessage(msg);
	}
}
