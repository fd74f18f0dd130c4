/*
 * Broadcast receiver that closes ActionPayActivity when a "pay" broadcast arrives, such as the one
 * PayResultListener sends after a successful payment; other actions are ignored.
 */
package com.example.ydsport.activity.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PayFinishReceiver extends BroadcastReceiver {
    final ActionPayActivity activity;

    PayFinishReceiver(ActionPayActivity owner) {
    	activity = owner;
	}

	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("pay")) {
		activity.finish();
	}
}
}
