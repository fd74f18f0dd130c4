/*
 * Background task that posts the athlete registration form to the screen's SubmitApply URL and
 * forwards the reply to the handler as 101005. The form is built from the token, the device IMEI
 * from Application_ttd and the fields of the given RegistSporterInfo.
 */
package com.example.ydsport.activity.login;

import android.os.Message;
import android.util.Log;

import com.example.ydsport.bean.RegistSporterInfo;
import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.RequestParams;

class RegistrationAthleteNewSubmitRunnable implements Runnable {
	final RegistrationAthleteNew host;
	private final RegistSporterInfo info;

	RegistrationAthleteNewSubmitRunnable(RegistrationAthleteNew registrationAthleteNew, RegistSporterInfo registSporterInfo) {
		this.host = registrationAthleteNew;
		this.info = registSporterInfo;
	}

	@Override
	public void run() {
		// The fixed 32 matches the New2 submit task but differs from the 30 that
		// RegistrationAthleteSubmitTask sends in the same position.
		String msg = ApiClient.postForm(this.host, this.host.SubmitApply, RequestParams.buildPlayerRegParams(this.host.token, Application_ttd.getInstance().fetchImei(this.host), 32, this.info.getName(), this.info.getCard_num(), this.info.getPhone_num(), this.info.getV_code(), this.info.getIs_reg_self(), this.info.getPlayer_imgs()));
		Log.e("tag", "----" + msg);
		Message message = new Message();
		message.what = 101005;
		message.obj = msg;
		this.host.handler.sendMessage(message);
	}
}
