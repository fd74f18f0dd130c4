/*
 * Background task that sends a request to the screen's requestApplyName URL and posts the raw
 * reply, which may be empty, to the handler as 101004. There an RtCode of 1 starts the countdown.
 */
package com.example.ydsport.activity.login;

import android.os.Message;
import android.util.Log;

import com.example.ydsport.utils.ApiClient;

class RegistrationAthleteNewRequestRunnable implements Runnable {
	final RegistrationAthleteNew host;

	RegistrationAthleteNewRequestRunnable(RegistrationAthleteNew registrationAthleteNew) {
		this.host = registrationAthleteNew;
	}

	@Override
	public void run() {
		String httpString = ApiClient.sendPublicRequest(this.host, this.host.requestApplyName);
		Log.v("tag", "--httpRequest--" + httpString);
		Message message = this.host.handler.obtainMessage();
		message.obj = httpString;
		message.what = 101004;
		this.host.handler.sendMessage(message);
	}
}
