/*
 * Sends a request to the given url and posts the response string to the form's handler. It differs
 * from the query task only in which handler receives the result.
 */
package com.example.ydsport.activity.train;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

class TrainMyFormRequestTask implements Runnable {
	final TrainMyForm form;
	private final String url;

	TrainMyFormRequestTask(TrainMyForm form, String url) {
		this.form = form;
		this.url = url;
	}

	@Override
	public void run() {
		String result = ApiClient.sendPublicRequest(this.form, this.url);
		Message msg = this.form.handler.obtainMessage();
		msg.obj = result;
		this.form.handler.sendMessage(msg);
	}
}
