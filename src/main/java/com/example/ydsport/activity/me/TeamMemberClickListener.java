/*
 * Opens the add-member screen with every extra the detail screen was started with, so whatever
 * identifies the team reaches it. If there are no extras, the Intent goes out bare.
 */
package com.example.ydsport.activity.me;

import android.view.View;
import android.content.Intent;

/**
 * 队员：添加队员
 */
class TeamMemberClickListener implements View.OnClickListener {
	final MeMyTeamDetailAct activity;

	TeamMemberClickListener(MeMyTeamDetailAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, MeMyTeamAddMemberAct.class);
		if (activity.getIntent().getExtras() != null) {
			intent.putExtras(activity.getIntent().getExtras());
		}
		activity.startActivity(intent);
	}
}
