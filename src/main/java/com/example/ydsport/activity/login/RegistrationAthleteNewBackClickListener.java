/*
 * Click handler that forwards the click to the RegistrationAthleteNew screen's onBackPressed, so
 * it acts like the back key.
 */
package com.example.ydsport.activity.login;

import android.view.View;

class RegistrationAthleteNewBackClickListener implements View.OnClickListener {
	final RegistrationAthleteNew host;

	RegistrationAthleteNewBackClickListener(RegistrationAthleteNew registrationAthleteNew) {
		this.host = registrationAthleteNew;
	}

	@Override
	public void onClick(View v) {
		this.host.onBackPressed();
	}
}
