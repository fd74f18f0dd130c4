/*
 * Previous-step button on the seed screen; finish returns to the screen that opened it.
 */
package com.example.ydsport.activity.me;

import android.view.View;

/**
 * 上一步
 */
class SeedsPreClickListener implements View.OnClickListener {
	final MeMatchSetSeedsAct activity;

	SeedsPreClickListener(MeMatchSetSeedsAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
