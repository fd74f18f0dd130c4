/*
 * Background task that sends a request to the screen's verifyUrl through
 * ApiClient.sendPublicRequest. It hands the raw reply, which may be empty, to the screen's handler
 * as message 101004 for parsing.
 */
package com.example.ydsport.activity.login;

import android.os.Message;
import android.util.Log;

import com.example.ydsport.utils.ApiClient;

class RegistrationAthleteNew2RequestRunnable implements Runnable {
	final RegistrationAthleteNew2 host;

	RegistrationAthleteNew2RequestRunnable(RegistrationAthleteNew2 registrationAthleteNew) {
		this.host = registrationAthleteNew;
	}

	@Override
	public void run() {
		String httpString = ApiClient.sendPublicRequest(this.host, this.host.verifyUrl);
		Log.v("tag", "--httpRequest--" + httpString);
		// obtainMessage takes a pooled Message already targeted at this handler.
		Message message = this.host.handler.obtainMessage();
		message.obj = httpString;
		message.what = 101004;
		this.host.handler.sendMessage(message);
	}
}
