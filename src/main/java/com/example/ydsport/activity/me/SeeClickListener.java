/*
 * Makes allLayout visible; NoSeeClickListener hides the same view again with GONE.
 */
package com.example.ydsport.activity.me;

import android.view.View;

/**
 * 谁可以看：显示项目列表
 */
class SeeClickListener implements View.OnClickListener {
	final MeMatchDetilActivity activity;

	SeeClickListener(MeMatchDetilActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.allLayout.setVisibility(View.VISIBLE);
	}
}
