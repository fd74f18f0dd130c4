/*
 * Sets the screen's type field to 1 and then calls clickType, so clickType already sees the new
 * value.
 */
package com.example.ydsport.activity.login;

import android.view.View;

class AthleteTypeOneClickListener implements View.OnClickListener {
	final RegistrationAthlete host;

	AthleteTypeOneClickListener(RegistrationAthlete registrationAthlete) {
		this.host = registrationAthlete;
	}

	@Override
	public void onClick(View v) {
		this.host.type = 1;
		this.host.clickType();
	}
}
