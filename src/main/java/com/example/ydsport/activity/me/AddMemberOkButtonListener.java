/*
 * Finishing the add-member flow broadcasts the team-created action so that registered screens can
 * refresh, then closes this screen.
 */
package com.example.ydsport.activity.me;

import android.view.View;
import android.content.Intent;

/**
 * 完成
 */
class AddMemberOkButtonListener implements View.OnClickListener {
	final MeMyTeamAddMemberAct activity;

	AddMemberOkButtonListener(MeMyTeamAddMemberAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.sendBroadcast(new Intent("com.example.ydsport.me.creatteam.success"));
		activity.finish();
	}
}
