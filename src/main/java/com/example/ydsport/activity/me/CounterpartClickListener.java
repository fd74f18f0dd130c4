/*
 * Click handler that sets the shared phaseStep to 1 on the application singleton, then starts the
 * score screen for this event item. It finishes the grouping success screen so back does not
 * return to it.
 */
package com.example.ydsport.activity.me;

import android.view.View;
import android.content.Intent;
import com.example.ydsport.utils.Application_ttd;

/**
 * 查看对阵：打开赛程
 */
class CounterpartClickListener implements View.OnClickListener {
	final MeMatchGroupingSuccessAct activity;

	CounterpartClickListener(MeMatchGroupingSuccessAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Application_ttd.getInstance().phaseStep = 1;
		Intent intent = new Intent(activity, MeMyActionScoreActivity.class);
		intent.putExtra("event_item_id", activity.eventItemId);
		activity.startActivity(intent);
		activity.finish();
	}
}
