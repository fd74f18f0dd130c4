/*
 * Runs on a worker thread: requests activity.walletUrl through ApiClient and posts the response
 * string, which may be null, to walletHandler for parsing on that handler's thread.
 */
package com.example.ydsport.activity.call;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

/**
 * 后台请求 walletUrl，并把结果交给 walletHandler
 */
class PayFetchTask implements Runnable {
    final ActionMoneyPayActivity activity;

    PayFetchTask(ActionMoneyPayActivity activity) {
        this.activity = activity;
    }

	@Override
	public void run() {
        String request = ApiClient.sendPublicRequest(activity, activity.walletUrl);

		Message msg =activity.walletHandler.obtainMessage();
		msg.obj=request;
		activity.walletHandler.sendMessage(msg);


	}

}
