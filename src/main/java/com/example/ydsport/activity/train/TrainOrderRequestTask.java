/*
 * Sends a request to the given url, then passes the raw response string to the order activity's
 * handler in a message from obtainMessage. The handler parses the response and shows the result.
 */
package com.example.ydsport.activity.train;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

class TrainOrderRequestTask implements Runnable {
	final TrainOriderActivity activity;
	private final String url;

	TrainOrderRequestTask(TrainOriderActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void run() {
		String requeString = ApiClient.sendPublicRequest(this.activity,
				this.url);

		Message msg = this.activity.handler.obtainMessage();
		msg.obj = requeString;
		this.activity.handler.sendMessage(msg);
	}
}
