/*
 * Back handler for the grouping success screen; it goes through onBackPressed.
 */
package com.example.ydsport.activity.me;

import android.view.View;

/**
 * 返回
 */
class GroupingBackClickListener implements View.OnClickListener {
	final MeMatchGroupingSuccessAct activity;

	GroupingBackClickListener(MeMatchGroupingSuccessAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
