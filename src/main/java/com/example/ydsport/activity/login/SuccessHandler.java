/*
 * Handles the result of the registration-success request. Code 1001 parses the response, and for a
 * positive RtCode it stores athlete id, name and phone in the application singleton. It then
 * broadcasts a registration-success action and closes the screen.
 */
package com.example.ydsport.activity.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

class SuccessHandler extends Handler{

	final RegistrationAthleteSuccess success;
	
	
	SuccessHandler(RegistrationAthleteSuccess success){
		this.success=success;
	}
	@Override
	public void handleMessage(Message msg) {
		// The loading dialog is dismissed for every message, including 1002, which has no case of
		// its own.
		if (success.loadingDialog != null && success.loadingDialog.isShowing()) {
			success.loadingDialog.dismiss();
		}
		switch (msg.what) {
		case 1001: {
			String request = (String) msg.obj;
			try {
				JSONObject jo = new JSONObject(request);
				int RtCode = jo.getInt("RtCode");
				String Msg = jo.getString("Msg");
				// All three keys are read with get methods, so a missing PhoneNum ends in the
				// failure toast even when RtCode is positive.
				String PhoneNum = jo.getString("PhoneNum");
				// 注册成功后直接能登录
				if (RtCode > 0) {
					// RtCode doubles as the athlete id: RtCode 42 stores "42" as athleteId and Msg
					// as athleteName. Zero or negative codes leave the screen open without a
					// message.
					Application_ttd.getInstance().athleteId = RtCode + "";
					Application_ttd.getInstance().athleteName = Msg;
					Application_ttd.getInstance().phoneNum = PhoneNum;
					LogUtils.printDebug("-----运动员id--------"+ Application_ttd.getInstance().athleteId);
					LogUtils.printDebug("------运动员名字-------"+ Application_ttd.getInstance().athleteName);
					success.sendBroadcast(new Intent(
							"com.example.ydsport.call.register.other.success"));
					success.finish();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Toast.makeText(success, "注册信息获取失败", Toast.LENGTH_SHORT).show();
			}
			break;
		}
		default:
			break;
		}
	}
	
}
