/*
 * Routes the back button to MeRankingWeb.onBackPressed.
 */
package com.example.ydsport.activity.me;

import android.view.View;

class MeRankingWebBackListener implements View.OnClickListener {
	final MeRankingWeb activity;

	MeRankingWebBackListener(MeRankingWeb activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		this.activity.onBackPressed();
	}
}
