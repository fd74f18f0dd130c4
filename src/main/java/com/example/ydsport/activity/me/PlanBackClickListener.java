/*
 * Back button on the grouping-plan screen; it calls onBackPressed, so it matches the system back
 * key.
 */
package com.example.ydsport.activity.me;

import android.view.View;

/**
 * 返回
 */
class PlanBackClickListener implements View.OnClickListener {
	final MeMatchChooseGroupingPlanAct activity;

	PlanBackClickListener(MeMatchChooseGroupingPlanAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
