/*
 * Sends matchUrl and reports to registration.handler whether a verification code is needed. It
 * posts 101009 with RtCode in arg1 and Msg in obj, or 101010 when the result is empty or the JSON
 * cannot be parsed.
 */
package com.example.ydsport.activity.login;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.LogUtils;
import com.example.ydsport.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

class VcodeChargeTask implements Runnable{
	
	final RegistrationAthleteNew2 registration;
	VcodeChargeTask(RegistrationAthleteNew2 registration){
		this.registration=registration;
	}

	@Override
	public void run() {
		String result = ApiClient.sendPublicRequest(registration.context, registration.matchUrl);
		LogUtils.printDebug("------chargeIfNeedVcode-------" + result);
		if(StringUtils.isNotEmpty(result)){
			try {
				JSONObject jo = new JSONObject(result);
				// optInt yields 0 for a missing RtCode, which RegistrationHandler's 101009 case
				// treats as no code needed, saving Msg as savedPhone.
				int resultCode = jo.optInt("RtCode");
				final String message = jo.optString("Msg");
				Message msg=new Message();
				msg.what=101009;
				msg.arg1=resultCode;
				msg.obj=message;
				registration.handler.sendMessage(msg);
			} catch (JSONException e) {
				e.printStackTrace();
				registration.handler.sendEmptyMessage(101010);
			}
		}else{
			// A null or empty result takes the same 101010 path as a parse failure, so the screen
			// just redraws.
			registration.handler.sendEmptyMessage(101010);
		}
	}

}
