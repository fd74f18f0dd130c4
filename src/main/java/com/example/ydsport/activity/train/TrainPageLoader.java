/*
 * Builds the list url with m=1 and the given page index, then requests it. The response string is
 * posted to the main activity's handler, which parses and displays it.
 */
package com.example.ydsport.activity.train;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.AppConfig;

class TrainPageLoader implements Runnable {
	final TrainMainActivity activity;
	private final int pageIndex;

	TrainPageLoader(TrainMainActivity activity, int pageIndex) {
		this.activity = activity;
		this.pageIndex = pageIndex;
	}

	@Override
	public void run() {
		String url = AppConfig.baseUrl
				+ "/trainpartner/train_user.ashx?m=1&index=" + this.pageIndex;
		String result = ApiClient.sendPublicRequest(this.activity, url);
		Message msg = this.activity.handler.obtainMessage();
		msg.obj = result;
		this.activity.handler.sendMessage(msg);
	}
}
