/*
 * Join-request button; it shows a fixed toast saying there are no join requests and makes no
 * request.
 */
package com.example.ydsport.activity.me;

import android.view.View;
import android.widget.Toast;

/**
 * 入队申请
 */
class TeamApplyClickListener implements View.OnClickListener {
	final MeMyTeamDetailAct activity;

	TeamApplyClickListener(MeMyTeamDetailAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Toast.makeText(activity, "暂无入队申请", Toast.LENGTH_SHORT).show();
	}
}
