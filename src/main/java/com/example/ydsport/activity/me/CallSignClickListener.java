/*
 * Click handler that opens MeMyActionActivity and passes the screen's current match detail object
 * as the matchDetail extra.
 */
package com.example.ydsport.activity.me;

import android.view.View;
import android.content.Intent;

/**
 * 查看报名设置：以只读方式打开比赛表单
 */
class CallSignClickListener implements View.OnClickListener {
	final MeMatchDetilActivity activity;

	CallSignClickListener(MeMatchDetilActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, MeMyActionActivity.class);
		intent.putExtra("matchDetail", activity.detail);
		activity.startActivity(intent);
	}
}
