/*
 * Click handler that leaves the knockout player-change screen by finishing the activity that owns
 * it.
 */
package com.example.ydsport.activity.me;

import android.view.View;

/**
 * 上一步
 */
class KnockoutPreClickListener implements View.OnClickListener {
	final MeMatchKnockoutChangePlayersAct activity;

	KnockoutPreClickListener(MeMatchKnockoutChangePlayersAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
