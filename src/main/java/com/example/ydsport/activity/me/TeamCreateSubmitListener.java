/*
 * Passes a click on the submit view to the activity's submitTeam, which holds all of the
 * submission logic.
 */
package com.example.ydsport.activity.me;

import android.view.View;

/**
 * 创建代表队
 */
class TeamCreateSubmitListener implements View.OnClickListener {
	final MeMyTeamCreateAct activity;

	TeamCreateSubmitListener(MeMyTeamCreateAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitTeam();
	}
}
