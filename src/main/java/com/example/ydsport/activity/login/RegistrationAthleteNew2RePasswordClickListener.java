/*
 * Click handler that opens RePassWordActivity with the name given at construction as the username
 * extra, then cancels the dialog DialogUtil.getDialog returns for the screen's context.
 */
package com.example.ydsport.activity.login;

import android.content.Intent;
import android.view.View;

import com.example.ydsport.utils.DialogUtil;

class RegistrationAthleteNew2RePasswordClickListener implements View.OnClickListener {
	final RegistrationAthleteNew2 host;
	/**
	 * Fixed when the listener is built and sent unchanged on every click.
	 */
	private final String verifyName;

	RegistrationAthleteNew2RePasswordClickListener(RegistrationAthleteNew2 registrationAthleteNew, String str) {
		this.host = registrationAthleteNew;
		this.verifyName = str;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(this.host.context, RePassWordActivity.class);
		intent.putExtra("username", this.verifyName);
		this.host.startActivity(intent);
		DialogUtil.getDialog(this.host.context).cancel();
	}
}
