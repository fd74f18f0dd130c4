/*
 * Opens CFMySport from the publish screen as a new activity, leaving the publish screen on the
 * back stack.
 */
package com.example.ydsport.activity.cf;

import android.content.Intent;
import android.view.View;

/**
 * “我的运动”：选一项运动去填成绩
 */
class MySportClickListener implements View.OnClickListener {
	final CFPublishedActivity activity;

	MySportClickListener(CFPublishedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, CFMySport.class));
	}
}
