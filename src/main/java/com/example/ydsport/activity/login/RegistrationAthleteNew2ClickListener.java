/*
 * Click handler that starts the identity check on the RegistrationAthleteNew2 screen by calling
 * its checkIdentity method.
 */
package com.example.ydsport.activity.login;

import android.view.View;

class RegistrationAthleteNew2ClickListener implements View.OnClickListener {
	final RegistrationAthleteNew2 host;

	RegistrationAthleteNew2ClickListener(RegistrationAthleteNew2 registrationAthleteNew) {
		this.host = registrationAthleteNew;
	}

	@Override
	public void onClick(View v) {
		this.host.checkIdentity();
	}
}
