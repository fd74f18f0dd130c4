/*
 * Back handler for the group draw screen; it routes the click through onBackPressed.
 */
package com.example.ydsport.activity.me;

import android.view.View;

/**
 * 返回
 */
class BackClickListener2 implements View.OnClickListener {
	final MeMatchGroupDrawAct activity;

	BackClickListener2(MeMatchGroupDrawAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
