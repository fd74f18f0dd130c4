/*
 * Worker-thread request: sends path through ApiClient.sendPublicRequest with the adapter's
 * context, then posts the reply string to signHandler with the caller's code in arg1, not in
 * msg.what.
 */
package com.example.ydsport.adapter;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

class ActionBucketLoadTask implements Runnable {

	final ActionDisAdapter adapter;
	private final String path;
	private final int what;

	ActionBucketLoadTask(ActionDisAdapter adapter, String path, int what) {
		this.adapter = adapter;
		this.path = path;
		this.what = what;
	}

	@Override
	public void run() {
		String bid = ApiClient.sendPublicRequest(adapter.context, path);
		Message msg = adapter.signHandler.obtainMessage();
		msg.obj = bid;
		msg.arg1 = what;
		adapter.signHandler.sendMessage(msg);
	}

}
