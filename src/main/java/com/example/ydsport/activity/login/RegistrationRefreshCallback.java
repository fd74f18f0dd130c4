/*
 * Action callback that opens the camera through ActivityUtil, using the registration screen as the
 * host activity.
 */
package com.example.ydsport.activity.login;

import com.example.ydsport.bean.ActionCallback;
import com.example.ydsport.utils.ActivityUtil;

class RegistrationRefreshCallback implements ActionCallback{
	final RegistrationAthleteNew2 registration;
	RegistrationRefreshCallback(RegistrationAthleteNew2 registration){
		this.registration=registration;
	}

	@Override
	public void onAction() {
		ActivityUtil.openCamera(registration);
	}

}
