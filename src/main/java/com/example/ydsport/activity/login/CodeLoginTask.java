/*
 * Logs in through ApiClient.loginUser with the saved username and password, posts the raw response
 * to loginResultHandler, then logs it.
 */
package com.example.ydsport.activity.login;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.LogUtils;

class CodeLoginTask implements Runnable{

	final LoginActivity login;
	
	CodeLoginTask(LoginActivity login){
		this.login=login;
	}
	@Override
	public void run() {
		String request = ApiClient.loginUser(login, login.savedUsername, login.savedPassword);
		Message msg = login.loginResultHandler.obtainMessage();
		msg.obj = request;
		login.loginResultHandler.sendMessage(msg);
		// The log line runs after sendMessage, so the handler may already be processing the
		// response.
		LogUtils.printDebug("++++++++++++++" + request);
	}

}
