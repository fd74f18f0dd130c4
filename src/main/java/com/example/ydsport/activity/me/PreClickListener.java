/*
 * Previous-step button on the group-draw screen; finish returns to the screen that opened it.
 */
package com.example.ydsport.activity.me;

import android.view.View;

/**
 * 上一步
 */
class PreClickListener implements View.OnClickListener {
	final MeMatchGroupDrawAct activity;

	PreClickListener(MeMatchGroupDrawAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
