/*
 * Click listener that cancels the dialog that DialogUtil.getDialog returns for the registration
 * screen's context; its body is identical to RegistrationCancelListener's.
 */
package com.example.ydsport.activity.login;

import android.view.View;

import com.example.ydsport.utils.DialogUtil;

class RegistrationCancelListener2 implements View.OnClickListener{
	final RegistrationAthleteNew2 registration;
	RegistrationCancelListener2(RegistrationAthleteNew2 registration){
		this.registration=registration;
	}
	@Override
	public void onClick(View v) {
		DialogUtil.getDialog(registration.context).cancel();
	}

}
