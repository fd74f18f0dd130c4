/*
 * Click listener that forwards a view's clicks to ActionSignupActivity's onBackPressed, so the
 * view acts as a back button.
 */
package com.example.ydsport.activity.call;

import android.view.View;

class SignupBackClickListener implements View.OnClickListener {
    final ActionSignupActivity activity;

    SignupBackClickListener(ActionSignupActivity owner) {
    	activity = owner;
	}

	public void onClick(View v) {
		activity.onBackPressed();
    }
}
