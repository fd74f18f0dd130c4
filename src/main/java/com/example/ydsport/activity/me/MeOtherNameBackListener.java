/*
 * Routes the back button to MeOtherNameActivity.onBackPressed.
 */
package com.example.ydsport.activity.me;

import android.view.View;

class MeOtherNameBackListener implements View.OnClickListener {
	final MeOtherNameActivity activity;

	MeOtherNameBackListener(MeOtherNameActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		this.activity.onBackPressed();
	}
}
