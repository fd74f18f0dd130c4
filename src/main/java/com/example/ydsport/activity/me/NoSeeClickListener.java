/*
 * Hides allLayout with GONE, so the view also gives up its layout space; SeeClickListener shows it
 * again.
 */
package com.example.ydsport.activity.me;

import android.view.View;

/**
 * 谁不可以看：收起项目列表
 */
class NoSeeClickListener implements View.OnClickListener {
	final MeMatchDetilActivity activity;

	NoSeeClickListener(MeMatchDetilActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.allLayout.setVisibility(View.GONE);
	}
}
