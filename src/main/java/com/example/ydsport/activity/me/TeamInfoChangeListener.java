/*
 * Opens the team-creation screen from the team details with an Intent that has no extras, so none
 * of the current team's data is passed along.
 */
package com.example.ydsport.activity.me;

import android.view.View;
import android.content.Intent;

/**
 * 修改资料：重新建队信息
 */
class TeamInfoChangeListener implements View.OnClickListener {
	final MeMyTeamDetailAct activity;

	TeamInfoChangeListener(MeMyTeamDetailAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, MeMyTeamCreateAct.class));
	}
}
