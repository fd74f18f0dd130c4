/*
 * Back button on the team-creation screen; it calls onBackPressed, like the system back key.
 */
package com.example.ydsport.activity.me;

import android.view.View;

/**
 * 返回
 */
class TeamCreateBackListener implements View.OnClickListener {
	final MeMyTeamCreateAct activity;

	TeamCreateBackListener(MeMyTeamCreateAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
