/*
 * Treats a click on the back view on the team detail screen the same as the system back key.
 */
package com.example.ydsport.activity.me;

import android.view.View;

/**
 * 返回
 */
class TeamDetailBackListener implements View.OnClickListener {
	final MeMyTeamDetailAct activity;

	TeamDetailBackListener(MeMyTeamDetailAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
