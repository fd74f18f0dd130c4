/*
 * Click handler on the header that opens the athlete info screen for the selected registration. It
 * passes the registration as myRegisterDto, with is_reg_self set to 1.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.view.View;

/**
 * 点击头部（本人的报名）：打开运动员信息
 */
class HeaderClickListener implements View.OnClickListener {
	final MySportersMessageAct activity;

	HeaderClickListener(MySportersMessageAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.activity, MySportersInfoAct.class);
		intent.putExtra("myRegisterDto", activity.selectedDto);
		intent.putExtra("is_reg_self", 1);
		activity.startActivity(intent);
	}
}
