/*
 * Back button on the sign-in screen; it calls finish directly and does not go through
 * onBackPressed.
 */
package com.example.ydsport.activity.me;

import android.view.View;

class SignBackListener implements View.OnClickListener {
	final MeMySignActivity activity;

	SignBackListener(MeMySignActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
