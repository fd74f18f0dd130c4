/*
 * Back handler for any Activity; it calls onBackPressed, so any overridden back behaviour still
 * runs.
 */
package com.example.ydsport.activity.me;

import android.app.Activity;
import android.view.View;

/**
 * 返回按钮（礼品屋、我的赛事）
 */
class BackClickListener implements View.OnClickListener {
	final Activity activity;

	BackClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
