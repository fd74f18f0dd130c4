/*
 * Click listener that opens the registration screen's photo dialog; SubmitClickListener2 does
 * exactly the same.
 */
package com.example.ydsport.activity.login;

import android.view.View;

class SubmitClickListener implements View.OnClickListener{
	final RegistrationAthleteNew2 registration;
	SubmitClickListener(RegistrationAthleteNew2 registration){
		this.registration=registration;
	}
	@Override
	public void onClick(View v) {
		registration.showPhotoDialog();
	}

}
