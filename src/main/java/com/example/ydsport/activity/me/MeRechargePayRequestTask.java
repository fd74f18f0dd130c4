/*
 * Asks the wallet service to create a recharge order for amount and posts the raw response to
 * MeRechargeActivity's handler.
 */
package com.example.ydsport.activity.me;

import android.os.Message;

import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.ApiClient;

class MeRechargePayRequestTask implements Runnable {
	final MeRechargeActivity activity;
	private final double amount;

	MeRechargePayRequestTask(MeRechargeActivity activity,
			double amount) {
		this.activity = activity;
		this.amount = amount;
	}

	public void run() {
		// The double is joined to the string as it is, so 10 is sent as "10.0" and 10.5 as "10.5".
		String url = AppConfig.baseUrl
				+ "/user/wallet.ashx?&m=3"
				+ "&amount=" + this.amount;
		String response = ApiClient.sendPublicRequest(this.activity, url);
		// A null response is still posted; MeRechargeResultHandler dismisses its dialog and stops
		// when the result is empty.
		Message message = this.activity.handler.obtainMessage();
		message.obj = response;
		this.activity.handler.sendMessage(message);
	}
}
