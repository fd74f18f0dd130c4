/*
 * Back handler for the match detail screen; it goes through onBackPressed.
 */
package com.example.ydsport.activity.me;

import android.view.View;

/**
 * 返回
 */
class DetilBackClickListener implements View.OnClickListener {
	final MeMatchDetilActivity activity;

	DetilBackClickListener(MeMatchDetilActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
