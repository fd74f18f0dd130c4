/*
 * Handles the get-code click. An empty phone field shows a prompt and resets the button; otherwise
 * the code request is started.
 */
package com.example.ydsport.activity.login;

import android.view.View;
import android.widget.Toast;

import com.example.ydsport.utils.StringUtils;

class PhoneCheckClickListener implements View.OnClickListener{
	final RegistrationAthleteNew2 registration;
	PhoneCheckClickListener(RegistrationAthleteNew2 registration){
		this.registration=registration;
	}

	@Override
	public void onClick(View v) {
		String phoneNum = registration.phoneEdit.getText().toString();
		if (StringUtils.isEmpty(phoneNum)) {
			Toast.makeText(registration.context, "请输入手机号", Toast.LENGTH_SHORT).show();
			// Resetting the button lets the user tap again once a number has been entered.
			registration.resetGetCodeButton();
		} else {
			// beginCodeRequest is called before requestVerifyCode, and both run only for a
			// non-empty number.
			registration.beginCodeRequest();
			registration.requestVerifyCode();
		}
	
	}

}
