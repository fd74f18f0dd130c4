/*
 * Builds the same bind request as BindAccountTask but with type=2, and forwards the raw response
 * to qqLoginHandler as well.
 */
package com.example.ydsport.activity.login;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;

class BindWxAccountTask implements Runnable{
	final LoginActivity login;
	BindWxAccountTask(LoginActivity login){
		this.login=login;
	}
	@Override
	public void run() {
		// In the non-"wx" branch, authCode fills old_openid and code is left empty. In the "wx"
		// branch, old_openid is empty and code carries authCode. Only openId, accessToken and
		// authCode are inserted, none of them encoded.
		String bindUrl = login.app.loginType.equals("wx") ? AppConfig.baseUrl
				+ "/user/account.ashx?m=1&old_openid=&new_openid="
				+ login.app.openId + "&type=2" + "&access_token="
				+ Application_ttd.getInstance().accessToken + "&code="
				+ Application_ttd.getInstance().authCode
				: (AppConfig.baseUrl
						+ "/user/account.ashx?m=1&old_openid="
						+ Application_ttd.getInstance().authCode + "&new_openid="
						+ login.app.openId + "&type=2" + "&access_token="
						+ Application_ttd.getInstance().accessToken + "&code=");
		String request = ApiClient.sendPublicRequest(login, bindUrl);
		Message msg = login.qqLoginHandler.obtainMessage();
		msg.obj = request;
		login.qqLoginHandler.sendMessage(msg);
	}

}
