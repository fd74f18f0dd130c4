/*
 * Click handler for the confirm layout; it runs the same checkAndSubmit path as the confirm
 * button, so both targets behave the same way.
 */
package com.example.ydsport.activity.me;

import android.view.View;

/**
 * 添加队员
 */
class AddMemberConfirmLayoutListener implements View.OnClickListener {
	final MeMyTeamAddMemberAct activity;

	AddMemberConfirmLayoutListener(MeMyTeamAddMemberAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.checkAndSubmit();
	}
}
