/*
 * Click handler that calls submitApplication on the RegistrationAthleteNew screen, the same call
 * the secondary listener makes.
 */
package com.example.ydsport.activity.login;

import android.view.View;

class RegistrationAthleteNewPrimaryClickListener implements View.OnClickListener {
	final RegistrationAthleteNew host;

	RegistrationAthleteNewPrimaryClickListener(RegistrationAthleteNew registrationAthleteNew) {
		this.host = registrationAthleteNew;
	}

	@Override
	public void onClick(View v) {
		this.host.submitApplication();
	}
}
