/*
 * Click handler for the get-code button. An empty phone field gets a prompt and a button reset;
 * otherwise it calls getCodeStart and then getCodeHttpRequest.
 */
package com.example.ydsport.activity.login;

import android.view.View;
import android.widget.Toast;

import com.example.ydsport.utils.StringUtils;

class RegistrationAthleteNewPhoneClickListener implements View.OnClickListener {
	final RegistrationAthleteNew host;

	RegistrationAthleteNewPhoneClickListener(RegistrationAthleteNew registrationAthleteNew) {
		this.host = registrationAthleteNew;
	}

	@Override
	public void onClick(View v) {
		// Only empty text is rejected here; a wrong number is caught from the server reply, which
		// the handler checks.
		if (StringUtils.isEmpty(this.host.phoneNum.getText().toString())) {
			Toast.makeText(this.host.mContext, "请输入手机号", Toast.LENGTH_SHORT).show();
			this.host.restButton();
			return;
		}
		this.host.getCodeStart();
		this.host.getCodeHttpRequest();
	}
}
