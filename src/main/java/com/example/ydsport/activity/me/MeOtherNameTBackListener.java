/*
 * Routes the back button to MeOtherNameTActivity.onBackPressed.
 */
package com.example.ydsport.activity.me;

import android.view.View;

class MeOtherNameTBackListener implements View.OnClickListener {
	final MeOtherNameTActivity activity;

	MeOtherNameTBackListener(MeOtherNameTActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		this.activity.onBackPressed();
	}
}
