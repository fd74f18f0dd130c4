/*
 * Click handler that opens the team creation screen on top of the team list; the list screen stays
 * on the back stack.
 */
package com.example.ydsport.activity.me;

import android.view.View;
import android.content.Intent;

/**
 * 新建代表队
 */
class AddTeamClickListener implements View.OnClickListener {
	final MeMyTeamListAct activity;

	AddTeamClickListener(MeMyTeamListAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, MeMyTeamCreateAct.class));
	}
}
