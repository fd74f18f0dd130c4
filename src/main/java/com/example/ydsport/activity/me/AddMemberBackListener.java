/*
 * Click handler for the add-member screen's back control; it calls onBackPressed, so the normal
 * back handling applies.
 */
package com.example.ydsport.activity.me;

import android.view.View;

/**
 * 返回
 */
class AddMemberBackListener implements View.OnClickListener {
	final MeMyTeamAddMemberAct activity;

	AddMemberBackListener(MeMyTeamAddMemberAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
