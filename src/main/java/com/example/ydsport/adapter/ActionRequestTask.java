/*
 * Sends the URL held in the adapter's pendingText on the thread that runs this task and posts the
 * response string to the adapter's refreshHandler, using the row position as the message's what
 * value.
 */
package com.example.ydsport.adapter;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

class ActionRequestTask implements Runnable {
	private final int position;
	final CallActionSignAdapter adapter;

	ActionRequestTask(CallActionSignAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void run() {
		// pendingText is read when run executes, not when the task is built, so it holds whatever
		// URL was stored last.
		String response = ApiClient.sendPublicRequest(this.adapter.context,
				this.adapter.pendingText);
		Message backgroundMessage = this.adapter.refreshHandler.obtainMessage();
		backgroundMessage.obj = response;
		backgroundMessage.what = this.position;
		this.adapter.refreshHandler.sendMessage(backgroundMessage);
	}
}
