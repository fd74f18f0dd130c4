/*
 * Click listener that opens the registration screen's photo dialog; SubmitClickListener does
 * exactly the same.
 */
package com.example.ydsport.activity.login;

import android.view.View;

class SubmitClickListener2 implements View.OnClickListener{
	final RegistrationAthleteNew2 registration;
	SubmitClickListener2(RegistrationAthleteNew2 registration){
		this.registration=registration;
	}
	@Override
	public void onClick(View v) {
		registration.showPhotoDialog();

	}

}
