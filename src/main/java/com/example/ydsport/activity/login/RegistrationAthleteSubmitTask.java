/*
 * Background task that posts the athlete registration form to the screen's SubmitApply URL and
 * forwards the reply to the handler as 101005. The form is built from the screen's token, the
 * device IMEI from Application_ttd and the fields of the RegistSporterInfo given at construction.
 */
package com.example.ydsport.activity.login;

import android.os.Message;
import android.util.Log;

import com.example.ydsport.bean.RegistSporterInfo;
import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.RequestParams;

class RegistrationAthleteSubmitTask implements Runnable {
	final RegistrationAthlete host;
	private final RegistSporterInfo info;

	RegistrationAthleteSubmitTask(RegistrationAthlete registrationAthlete, RegistSporterInfo registSporterInfo) {
		this.host = registrationAthlete;
		this.info = registSporterInfo;
	}

	@Override
	public void run() {
		// This task passes 30 in the position where both RegistrationAthleteNew submit tasks pass
		// 32.
		String msg = ApiClient.postForm(this.host, this.host.SubmitApply, RequestParams.buildPlayerRegParams(this.host.token, Application_ttd.getInstance().fetchImei(this.host), 30, this.info.getName(), this.info.getCard_num(), this.info.getPhone_num(), this.info.getV_code(), this.info.getIs_reg_self(), this.info.getPlayer_imgs()));
		Log.e("tag", "----" + msg);
		Message message = new Message();
		message.what = 101005;
		message.obj = msg;
		this.host.handler.sendMessage(message);
	}
}
