/*
 * Click handler that hands the submit tap to the knockout player-change activity, whose
 * submitChanges does the actual submission.
 */
package com.example.ydsport.activity.me;

import android.view.View;

/**
 * 提交调整
 */
class KnockoutUpdateClickListener implements View.OnClickListener {
	final MeMatchKnockoutChangePlayersAct activity;

	KnockoutUpdateClickListener(MeMatchKnockoutChangePlayersAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitChanges();
	}
}
