/*
 * Fetches loginUrl through ApiClient.fetchWithLocation and posts the raw response string to
 * loginResultHandler for parsing there.
 */
package com.example.ydsport.activity.login;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

class PasswordLoginTask implements Runnable{

	final LoginActivity login;
	
	PasswordLoginTask(LoginActivity login){
		this.login=login;
	}
	@Override
	public void run() {
		// 向网络请求数据
		String requestUrl = ApiClient.fetchWithLocation(login, login.loginUrl);
		Message msg = login.loginResultHandler.obtainMessage();
		msg.obj = requestUrl;
		login.loginResultHandler.sendMessage(msg);
		
	}

}
