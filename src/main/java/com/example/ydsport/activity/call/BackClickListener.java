/*
 * Routes a click on the sign-up page's back button to onBackPressed, matching the system back key.
 */
package com.example.ydsport.activity.call;

import android.view.View;

/**
 * 点击返回按钮时执行 onBackPressed()
 */
class BackClickListener implements View.OnClickListener {
    final ActionDisActivity activity;

    BackClickListener(ActionDisActivity activity) { this.activity = activity; }

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
