/*
 * Copies the current getSeedIds result into selectedIds, then calls saveSeeds on the seed screen.
 */
package com.example.ydsport.activity.me;

import android.view.View;

/**
 * 保存种子，进入分组
 */
class RandomClickListener implements View.OnClickListener {
	final MeMatchSetSeedsAct activity;

	RandomClickListener(MeMatchSetSeedsAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.selectedIds = activity.getSeedIds();
		activity.saveSeeds();
	}
}
