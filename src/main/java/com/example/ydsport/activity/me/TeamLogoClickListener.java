/*
 * Passes a click on the logo view to the activity's showPhotoMenu, which starts picking a team
 * logo.
 */
package com.example.ydsport.activity.me;

import android.view.View;

/**
 * 选择队徽
 */
class TeamLogoClickListener implements View.OnClickListener {
	final MeMyTeamCreateAct activity;

	TeamLogoClickListener(MeMyTeamCreateAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showPhotoMenu();
	}
}
