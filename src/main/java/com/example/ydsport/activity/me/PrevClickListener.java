/*
 * Previous-step button on the promoted-players screen; finish returns to the screen that started
 * it.
 */
package com.example.ydsport.activity.me;

import android.view.View;

/**
 * 上一步
 */
class PrevClickListener implements View.OnClickListener {
	final MeMatchChooseNextPlayersAct activity;

	PrevClickListener(MeMatchChooseNextPlayersAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
