/*
 * Click listener that triggers the success screen's sendRequest when the view it is attached to is
 * clicked.
 */
package com.example.ydsport.activity.login;

import android.view.View;

class ActionClickListener implements View.OnClickListener{
	final RegistrationAthleteSuccess success;
	ActionClickListener(RegistrationAthleteSuccess success){
		this.success=success;
	}
	@Override
	public void onClick(View v) {
		success.sendRequest();
	}

}
