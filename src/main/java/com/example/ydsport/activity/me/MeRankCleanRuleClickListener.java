/*
 * Opens MeRankingWeb from the rank-clean screen with no extras.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.view.View;

class MeRankCleanRuleClickListener implements View.OnClickListener {
	final MeRankCleanActivity activity;

	MeRankCleanRuleClickListener(MeRankCleanActivity rankCleanActivity) {
		this.activity = rankCleanActivity;
	}

	public void onClick(View view) {
		Intent intent = new Intent(this.activity, MeRankingWeb.class);
		this.activity.startActivity(intent);
	}
}
