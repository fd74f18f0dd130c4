/*
 * Passes a click on the confirm view to the activity's submit, which sends the chosen advancing
 * players.
 */
package com.example.ydsport.activity.me;

import android.view.View;

/**
 * 提交晋级选手
 */
class UpdatePlayersClickListener implements View.OnClickListener {
	final MeMatchChooseNextPlayersAct activity;

	UpdatePlayersClickListener(MeMatchChooseNextPlayersAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submit();
	}
}
