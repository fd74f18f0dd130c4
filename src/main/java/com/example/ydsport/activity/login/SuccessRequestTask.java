/*
 * Sends requestUrl and posts the response to the success screen's handler, as message 1001 or as
 * an empty message 1002 when the result is null.
 */
package com.example.ydsport.activity.login;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.LogUtils;

class SuccessRequestTask implements Runnable{
	final RegistrationAthleteSuccess success;
	SuccessRequestTask(RegistrationAthleteSuccess success){
		this.success=success;
	}
	@Override
	public void run() {
		String request = ApiClient.sendPublicRequest(success, success.requestUrl);
		LogUtils.printDebug("------request-----" + request);
		// An empty string still goes out as 1001; only null takes the 1002 path, which
		// SuccessHandler answers by just dismissing its loading dialog.
		if (request != null) {
			Message msg = new Message();
			msg.what = 1001;
			msg.obj = request;
			success.handler.sendMessage(msg);
		} else {
			success.handler.sendEmptyMessage(1002);
		}
	}
	
}
