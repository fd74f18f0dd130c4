/*
 * Click handler that opens the group draw screen for the same event item, passing eventItemId as
 * event_item_id. The grouping success screen is not finished.
 */
package com.example.ydsport.activity.me;

import android.view.View;
import android.content.Intent;

/**
 * 调整分组
 */
class ChangeGroupingClickListener implements View.OnClickListener {
	final MeMatchGroupingSuccessAct activity;

	ChangeGroupingClickListener(MeMatchGroupingSuccessAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, MeMatchGroupDrawAct.class);
		intent.putExtra("event_item_id", activity.eventItemId);
		activity.startActivity(intent);
	}
}
