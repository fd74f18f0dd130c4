/*
 * Sends a request for the given URL on the thread that runs this task and posts the response
 * string to the adapter's timeoutHandler, leaving the message's what at its default value.
 */
package com.example.ydsport.adapter;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

class StringRequestTask implements Runnable {
	private final String url;
	final CallActionSignAdapter adapter;

	StringRequestTask(CallActionSignAdapter adapter, String url) {
		this.adapter = adapter;
		this.url = url;
	}

	public void run() {
		String response = ApiClient.sendPublicRequest(this.adapter.context, this.url);
		Message backgroundMessage = this.adapter.timeoutHandler.obtainMessage();
		backgroundMessage.obj = response;
		this.adapter.timeoutHandler.sendMessage(backgroundMessage);
	}
}
