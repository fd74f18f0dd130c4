/*
 * Logout button that works from any Activity; it only forwards to MySetAct.quit, which asks for
 * confirmation first.
 */
package com.example.ydsport.activity.me;

import android.app.Activity;
import android.view.View;

/**
 * 退出登录按钮（设置界面、个人中心）：交给 MySetAct.quit
 */
class QuitClickListener implements View.OnClickListener {
	final Activity activity;

	QuitClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MySetAct.quit(activity);
	}
}
