/*
 * Back button on the athlete-review screen; it calls onBackPressed, the same as the system back
 * key.
 */
package com.example.ydsport.activity.me;

import android.view.View;

/**
 * 返回
 */
class ReviewBackClickListener implements View.OnClickListener {
	final MeMatchReviewAthletesAct activity;

	ReviewBackClickListener(MeMatchReviewAthletesAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
