/*
 * Sends one request to the URL given at construction through ApiClient.sendPublicRequest and
 * passes the reply string to the activity's resultHandler as message.obj.
 */
package com.example.ydsport.activity.login;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

class ReEmailRequestTask implements Runnable {

	final ReEmailActivity activity;
	private final String url;


	ReEmailRequestTask(ReEmailActivity reemailactivity, String url) {
		activity = reemailactivity;
		this.url = url;
	}
	
	@Override
	public void run() {
		String msg = ApiClient.sendPublicRequest(activity, url);
		Message message = activity.resultHandler.obtainMessage();
		message.obj = msg;
		activity.resultHandler.sendMessage(message);
	}
}
