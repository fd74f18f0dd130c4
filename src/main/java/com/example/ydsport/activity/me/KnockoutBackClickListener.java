/*
 * Back handler for the knockout player change screen; it goes through onBackPressed.
 */
package com.example.ydsport.activity.me;

import android.view.View;

/**
 * 返回
 */
class KnockoutBackClickListener implements View.OnClickListener {
	final MeMatchKnockoutChangePlayersAct activity;

	KnockoutBackClickListener(MeMatchKnockoutChangePlayersAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
