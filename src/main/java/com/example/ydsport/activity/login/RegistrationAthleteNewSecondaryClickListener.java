/*
 * Click handler that calls submitApplication on the RegistrationAthleteNew screen, so this button
 * and the primary one submit alike.
 */
package com.example.ydsport.activity.login;

import android.view.View;

class RegistrationAthleteNewSecondaryClickListener implements View.OnClickListener {
	final RegistrationAthleteNew host;

	RegistrationAthleteNewSecondaryClickListener(RegistrationAthleteNew registrationAthleteNew) {
		this.host = registrationAthleteNew;
	}

	@Override
	public void onClick(View v) {
		this.host.submitApplication();
	}
}
