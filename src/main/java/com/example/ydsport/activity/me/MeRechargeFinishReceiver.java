/*
 * Closes MeRechargeActivity when an "overmoney" broadcast arrives, such as the one sent by
 * MeRechargePayCallback after a successful payment.
 */
package com.example.ydsport.activity.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MeRechargeFinishReceiver extends BroadcastReceiver {
	final MeRechargeActivity activity;

	MeRechargeFinishReceiver(MeRechargeActivity activity) {
		this.activity = activity;
	}

	public void onReceive(Context context, Intent intent) {
		// Any other action that reaches this receiver is ignored.
		if (intent.getAction().equals("overmoney")) {
			this.activity.finish();
			return;
		}
	}
}
