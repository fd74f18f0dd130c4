/*
 * Reacts only to a successful payment; the dealing and failed callbacks do nothing.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;

import com.example.ydsport.activity.call.PayCallback;

class MeRechargePayCallback implements PayCallback {
	final MeRechargeActivity activity;

	MeRechargePayCallback(MeRechargeActivity activity) {
		this.activity = activity;
	}

	public void onPayDealing(String msg) {
	}

	public void onPayFailed(String msg) {
	}

	public void onPaySucceed(String msg) {
		// "addmoney" is sent first, then "overmoney", which MeRechargeFinishReceiver uses to close
		// the recharge screen.
		this.activity.sendBroadcast(new Intent("addmoney"));
		this.activity.sendBroadcast(new Intent("overmoney"));
	}
}
