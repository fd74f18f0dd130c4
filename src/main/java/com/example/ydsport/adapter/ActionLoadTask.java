/*
 * Worker-thread request for the URL held in the adapter's shared pendingUrl when run() starts; the
 * reply string is posted to teamHandler with the constructor's code as msg.what.
 */
package com.example.ydsport.adapter;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

class ActionLoadTask implements Runnable {

	final ActionDisAdapter adapter;
	private final int what;

	ActionLoadTask(ActionDisAdapter adapter, int what) {
		this.adapter = adapter;
		this.what = what;
	}

	@Override
	public void run() {
		String bid = ApiClient.sendPublicRequest(adapter.context, adapter.pendingUrl);
		Message msg = adapter.teamHandler.obtainMessage();
		msg.obj = bid;
		msg.what = what;
		adapter.teamHandler.sendMessage(msg);
	}

}
