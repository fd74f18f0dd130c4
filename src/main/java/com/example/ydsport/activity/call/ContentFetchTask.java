/*
 * Runs on a worker thread: requests activity.matchUrl, as it stands when run() starts, through
 * ApiClient and posts the response string to orderHandler.
 */
package com.example.ydsport.activity.call;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

/**
 * 后台请求 orderUrl，并把结果交给 orderHandler
 */
class ContentFetchTask implements Runnable {
    final ActionMoneyPayActivity activity;

    ContentFetchTask(ActionMoneyPayActivity activity) {
        this.activity = activity;
    }

	@Override
	public void run() {

		String request = ApiClient.sendPublicRequest(activity, activity.matchUrl);
		
		Message msg =activity.orderHandler.obtainMessage();
		msg.obj=request;
		activity.orderHandler.sendMessage(msg);


	}

}
