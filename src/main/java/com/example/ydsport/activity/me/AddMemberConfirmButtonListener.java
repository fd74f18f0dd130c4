/*
 * Click handler for the confirm button that passes validation and submission of the new member to
 * checkAndSubmit on the screen.
 */
package com.example.ydsport.activity.me;

import android.view.View;

/**
 * 添加队员
 */
class AddMemberConfirmButtonListener implements View.OnClickListener {
	final MeMyTeamAddMemberAct activity;

	AddMemberConfirmButtonListener(MeMyTeamAddMemberAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.checkAndSubmit();
	}
}
