/*
 * Fetches url with ApiClient on a worker thread and posts the raw response string to the
 * activity's dataHandler, which handles it on that handler's thread.
 */
package com.example.ydsport.activity.cf;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

class CfDataFetchTask implements Runnable {
	final CFMainActivity activity;
	private final String url;

	CfDataFetchTask(CFMainActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void run() {
		String temp = ApiClient.fetchMatchData(activity, url);
		Message msg = activity.dataHandler.obtainMessage();
		msg.obj = temp;
		activity.dataHandler.sendMessage(msg);
	}
}
