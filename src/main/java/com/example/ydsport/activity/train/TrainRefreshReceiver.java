/*
 * Reacts to broadcasts whose action is "train" by advancing the current page and loading it. For
 * example, a currentPage of 0 becomes 10, and then 20 on the next broadcast.
 */
package com.example.ydsport.activity.train;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class TrainRefreshReceiver extends BroadcastReceiver {
	final TrainMainActivity activity;

	TrainRefreshReceiver(TrainMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("train")) {
			// the page index advances by 10 per load
			this.activity.currentPage = (this.activity.currentPage + 10);
			this.activity.loadPage(this.activity.currentPage);
		}
	}
}
