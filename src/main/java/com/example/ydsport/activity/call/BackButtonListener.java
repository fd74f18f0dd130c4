/*
 * Routes a click on the pay page's back button to onBackPressed, so it behaves like the system
 * back key.
 */
package com.example.ydsport.activity.call;

import android.view.View;

/**
 * 返回按钮监听，转发到 onBackPressed()
 */
class BackButtonListener implements View.OnClickListener {
    final ActionMoneyPayActivity activity;

    BackButtonListener(ActionMoneyPayActivity activity) { this.activity = activity; }

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
