/*
 * Click handler that starts the identity check on the RegistrationAthleteNew screen by calling its
 * checkIdentity method.
 */
package com.example.ydsport.activity.login;

import android.view.View;

class RegistrationAthleteNewClickListener implements View.OnClickListener {
	final RegistrationAthleteNew host;

	RegistrationAthleteNewClickListener(RegistrationAthleteNew registrationAthleteNew) {
		this.host = registrationAthleteNew;
	}

	@Override
	public void onClick(View v) {
		this.host.checkIdentity();
	}
}
