/*
 * Opens the agreement page in MeMyVideoWebAct when clicked, passing a fixed title and
 * AppConfig.policyUrl as extras.
 */
package com.example.ydsport.activity.login;

import android.content.Intent;
import android.view.View;

import com.example.ydsport.activity.me.MeMyVideoWebAct;
import com.example.ydsport.utils.AppConfig;

class AgreementClickListener implements View.OnClickListener{
	final RegistrationAthleteNew2 registration;
	AgreementClickListener(RegistrationAthleteNew2 registration){
		this.registration=registration;
	}

	@Override
	public void onClick(View v) {
		// The intent is built from the registration screen's context but started through the
		// activity itself.
		Intent intent = new Intent(registration.context, MeMyVideoWebAct.class);
		intent.putExtra("title", "人人运动协议");
		intent.putExtra("web_url", AppConfig.policyUrl);
		registration.startActivity(intent);
	}

}
