/*
 * Sends a request to the given url and posts the response string to the form's queryHandler, which
 * parses it into the list.
 */
package com.example.ydsport.activity.train;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

class TrainMyFormQueryTask implements Runnable {
	final TrainMyForm form;
	private final String url;

	TrainMyFormQueryTask(TrainMyForm form, String url) {
		this.form = form;
		this.url = url;
	}

	@Override
	public void run() {
		String result = ApiClient.sendPublicRequest(this.form, url);
		Message msg = this.form.queryHandler.obtainMessage();
		msg.obj = result;
		this.form.queryHandler.sendMessage(msg);
	}
}
