/*
 * Opens MeRankingWeb from the ranking screen with no extras, just as the rank-clean screen does.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.view.View;

class MeRankingWebClickListener implements View.OnClickListener {
	final MeRankingActivity activity;

	MeRankingWebClickListener(MeRankingActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		Intent intent = new Intent(this.activity, MeRankingWeb.class);
		this.activity.startActivity(intent);
	}
}
