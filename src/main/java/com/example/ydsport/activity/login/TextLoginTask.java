/*
 * Logs in with the text currently in the username and password inputs, posts the raw response to
 * loginResultHandler and logs it.
 */
package com.example.ydsport.activity.login;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.LogUtils;

class TextLoginTask implements Runnable{

	final LoginActivity login;
	
	TextLoginTask(LoginActivity login){
		this.login=login;
	}
	@Override
	public void run() {
		// Unlike CodeLoginTask, this reads the EditText contents directly on the runnable's thread
		// instead of using savedUsername and savedPassword.
		String request = ApiClient.loginUser(login, login.usernameInput.getText().toString(), login.passwordInput.getText().toString());
		Message msg = login.loginResultHandler.obtainMessage();
		msg.obj = request;
		login.loginResultHandler.sendMessage(msg);
		LogUtils.printDebug("++++++++++++++" + request);
	}

}
