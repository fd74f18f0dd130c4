/*
 * Treats a click on the back view on the team list screen the same as the system back key.
 */
package com.example.ydsport.activity.me;

import android.view.View;

/**
 * 返回
 */
class TeamListBackListener implements View.OnClickListener {
	final MeMyTeamListAct activity;

	TeamListBackListener(MeMyTeamListAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
