/*
 * Routes the back button to MeMyVideoWebAct.onBackPressed, so the activity's own back handling
 * decides what happens.
 */
package com.example.ydsport.activity.me;

import android.view.View;

class MeMyVideoWebBackListener implements View.OnClickListener {
	final MeMyVideoWebAct activity;

	MeMyVideoWebBackListener(MeMyVideoWebAct activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		this.activity.onBackPressed();
	}
}
