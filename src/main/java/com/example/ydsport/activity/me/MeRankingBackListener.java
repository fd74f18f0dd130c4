/*
 * Routes the back button to MeRankingActivity.onBackPressed.
 */
package com.example.ydsport.activity.me;

import android.view.View;

/**
 * 返回键监听
 */
class MeRankingBackListener implements View.OnClickListener {
	final MeRankingActivity activity;

	MeRankingBackListener(MeRankingActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		this.activity.onBackPressed();
	}
}
