/*
 * Click handler that closes the date picker screen by finishing CheckDateActivity.
 */
package com.example.ydsport.activity.me;

import android.view.View;

/**
 * 关闭日历
 */
class CloseDateClickListener implements View.OnClickListener {
	final CheckDateActivity activity;

	CloseDateClickListener(CheckDateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
