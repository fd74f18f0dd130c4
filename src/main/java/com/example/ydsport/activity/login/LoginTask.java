/*
 * Sends a request to the URL held in qqPath and posts the raw response to loginResultHandler, the
 * same handler that the other login tasks use.
 */
package com.example.ydsport.activity.login;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

class LoginTask implements Runnable{

	final LoginActivity login;
	LoginTask(LoginActivity login){
		this.login=login;
	}
	@Override
	public void run() {
		// 向网络请求数据
		String requestUrl = ApiClient.sendPublicRequest(login, login.qqPath);
		Message msg = login.loginResultHandler.obtainMessage();
		msg.obj = requestUrl;
		login.loginResultHandler.sendMessage(msg);

	
	}

}
