/*
 * Click listener that sends a view click to the success screen's onBackPressed, so it runs the
 * same back handling as the system back key.
 */
package com.example.ydsport.activity.login;

import android.view.View;

class BackClickListener2 implements View.OnClickListener{
	final RegistrationAthleteSuccess success;
	BackClickListener2(RegistrationAthleteSuccess success){
		this.success=success;
	}
	@Override
	public void onClick(View v) {
		success.onBackPressed();
	}

}
