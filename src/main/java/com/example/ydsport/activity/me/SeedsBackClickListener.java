/*
 * Back button on the seed screen; it calls onBackPressed, matching the system back key.
 */
package com.example.ydsport.activity.me;

import android.view.View;

/**
 * 返回
 */
class SeedsBackClickListener implements View.OnClickListener {
	final MeMatchSetSeedsAct activity;

	SeedsBackClickListener(MeMatchSetSeedsAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
