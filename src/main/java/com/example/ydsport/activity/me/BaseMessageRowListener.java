/*
 * Dispatches clicks on the profile screen by view id. The head row opens the photo dialog, the
 * athlete row runs checkAthlete, and any other view closes the screen.
 */
package com.example.ydsport.activity.me;

import android.view.View;

import com.example.ydsport.R;

/**
 * 个人资料的返回、头像、运动员三行
 */
class BaseMessageRowListener implements View.OnClickListener {
	final MyBaseMessageAct activity;

	BaseMessageRowListener(MyBaseMessageAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.rl_head) {
			activity.showPhotoDialog();
		} else if (v.getId() == R.id.rl_sporter) {
			activity.checkAthlete();
		} else {
			activity.finish();
		}
	}
}
