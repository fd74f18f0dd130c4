/*
 * Background task that asks the screen's ifNeedVcodeCheck URL whether a verification code is
 * needed. A parsed reply goes to the handler as 101009, with RtCode in arg1 and Msg in obj; an
 * empty reply or bad JSON sends 101010 instead.
 */
package com.example.ydsport.activity.login;

import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.LogUtils;
import com.example.ydsport.utils.StringUtils;

class RegistrationAthleteNewVcodeCheckRunnable implements Runnable {
	final RegistrationAthleteNew host;

	RegistrationAthleteNewVcodeCheckRunnable(RegistrationAthleteNew registrationAthleteNew) {
		this.host = registrationAthleteNew;
	}

	@Override
	public void run() {
		String response = ApiClient.sendPublicRequest(this.host.mContext, this.host.ifNeedVcodeCheck);
		LogUtils.printDebug("------chargeIfNeedVcode-------" + response);
		if (StringUtils.isNotEmpty(response)) {
			try {
				JSONObject object = new JSONObject(response);
				// optInt gives 0 when RtCode is missing, which the handler treats as no
				// verification code needed.
				int rtCode = object.optInt("RtCode");
				String rtMsg = object.optString("Msg");
				Message msg = new Message();
				msg.what = 101009;
				msg.arg1 = rtCode;
				msg.obj = rtMsg;
				this.host.handler.sendMessage(msg);
			} catch (JSONException e) {
				e.printStackTrace();
				this.host.handler.sendEmptyMessage(101010);
			}
		} else {
			this.host.handler.sendEmptyMessage(101010);
		}
	}
}
