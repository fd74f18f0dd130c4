/*
 * Sets the screen's type field to 2 and then calls clickType, so clickType already sees the new
 * value.
 */
package com.example.ydsport.activity.login;

import android.view.View;

class AthleteTypeTwoClickListener implements View.OnClickListener {
	final RegistrationAthlete host;

	AthleteTypeTwoClickListener(RegistrationAthlete registrationAthlete) {
		this.host = registrationAthlete;
	}

	@Override
	public void onClick(View v) {
		this.host.type = 2;
		this.host.clickType();
	}
}
