/*
 * Takes the page request's response string and dismisses the progress dialog. A non-null response
 * is parsed into the activity's train data, and the list adapter is then refreshed.
 */
package com.example.ydsport.activity.train;

import android.os.Handler;
import android.os.Message;

class TrainMainHandler extends Handler {
	final TrainMainActivity activity;

	TrainMainHandler(TrainMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		String result = (String) msg.obj;
		System.out.println("------------request---------" + result);
		this.activity.progressHelper.dismissDialog();
		if (result != null) {
			this.activity.parseTrains(result);
			this.activity.adapter.notifyDataSetChanged();
		}
	}
}
