/*
 * Back button on the next-players screen; it calls onBackPressed, so it behaves like the system
 * back key.
 */
package com.example.ydsport.activity.me;

import android.view.View;

/**
 * 返回
 */
class NextBackClickListener implements View.OnClickListener {
	final MeMatchChooseNextPlayersAct activity;

	NextBackClickListener(MeMatchChooseNextPlayersAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
