/*
 * Sets the screen's type field to 3 and then calls clickType, so clickType already sees the new
 * value.
 */
package com.example.ydsport.activity.login;

import android.view.View;

class AthleteTypeThreeClickListener implements View.OnClickListener {
	final RegistrationAthlete host;

	AthleteTypeThreeClickListener(RegistrationAthlete registrationAthlete) {
		this.host = registrationAthlete;
	}

	@Override
	public void onClick(View v) {
		this.host.type = 3;
		this.host.clickType();
	}
}
