/*
 * Builds an account request whose parameters depend on the app's login type. It sends the request
 * with the saved username and password, then passes the raw response string to loginStateHandler,
 * which handles it on that handler's thread.
 */
package com.example.ydsport.activity.login;

import android.net.Uri;
import android.os.Message;

import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;

class AccountTypeRequestTask implements Runnable{
	final LoginActivity login;
	AccountTypeRequestTask(LoginActivity login){
		this.login=login;
	}
	@Override
	public void run() {
		// When loginType is "wx", old_openid is left empty and code carries openId. Any other type
		// moves openId into old_openid and leaves code empty. Only the username and password go
		// through Uri.encode.
		String loginUrl = login.app.loginType.equals("wx") ? AppConfig.baseUrl
				+ "/user/account.ashx?m=1&old_openid=&type=0"
				+ "&un="
				+ Uri.encode(login.savedUsername) + "&pswd="
				+ Uri.encode(login.savedPassword) + "&access_token="
				+ Application_ttd.getInstance().accessToken + "&code="
				+ Application_ttd.getInstance().openId : (AppConfig.baseUrl
				+ "/user/account.ashx?m=1&old_openid="
				+ Application_ttd.getInstance().openId + "&type=0" + "&un=" + Uri.encode(login.savedUsername)
				+ "&pswd=" + Uri.encode(login.savedPassword) + "&access_token="
				+ Application_ttd.getInstance().accessToken + "&code=");
		String request = ApiClient.sendPublicRequest(login, loginUrl);
		// The response goes out unchanged as msg.obj, and any parsing is left to the handler.
		Message msg = login.loginStateHandler.obtainMessage();
		msg.obj = request;
		login.loginStateHandler.sendMessage(msg);

	}

}
