/*
 * Background task that builds the Match.ashx m=31 lookup URL from the screen's card number and
 * name and stores it in the screen's accountName field. It fetches that URL with sendPublicRequest
 * and posts the raw reply to the handler as message 1002.
 */
package com.example.ydsport.activity.login;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.LogUtils;

class RegistrationAthleteNew2UrlRunnable implements Runnable {
	final RegistrationAthleteNew2 host;

	RegistrationAthleteNew2UrlRunnable(RegistrationAthleteNew2 registrationAthleteNew) {
		this.host = registrationAthleteNew;
	}

	@Override
	public void run() {
		// self-registration also asks the server for the existing user name
		if (this.host.isRegSelf == 1) {
			// With isRegSelf equal to 1 the query also carries get_username=1; any other value
			// stops after the name. Both values go through ApiClient.encodeParam before they are
			// joined.
			this.host.accountName = new StringBuilder(String.valueOf(AppConfig.baseUrl)).append("/match/Match.ashx?m=31&")
					.append("card_num=").append(ApiClient.encodeParam(this.host.sporterCardNum)).append("&name=").append(ApiClient.encodeParam(this.host.sporterName))
					.append("&get_username=1").toString();
		} else {
			this.host.accountName = new StringBuilder(String.valueOf(AppConfig.baseUrl)).append("/match/Match.ashx?m=31&")
					.append("card_num=").append(ApiClient.encodeParam(this.host.sporterCardNum)).append("&name=").append(ApiClient.encodeParam(this.host.sporterName))
					.toString();
		}
		LogUtils.printDebug("----checkUrl-------" + this.host.accountName);
		// accountName is set before the request, so once this runs the field holds the lookup URL,
		// not a name.
		String response = ApiClient.sendPublicRequest(this.host.context, this.host.accountName);
		LogUtils.printDebug("----requeString------" + response);
		Message message = new Message();
		message.what = 1002;
		message.obj = response;
		this.host.handler.sendMessage(message);
	}
}
