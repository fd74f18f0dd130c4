/*
 * On each pay-button click, creates and executes a new PrepayTask with an empty argument array.
 */
package com.example.ydsport.activity.call;

import android.view.View;

/**
 * 支付按钮点击：执行 PrepayTask
 */
class PayClickListener implements View.OnClickListener {
    final ActionMoneyPayActivity activity;

    PayClickListener(ActionMoneyPayActivity activity) { this.activity = activity; }

	@Override
	public void onClick(View v) {
		new PrepayTask(activity).execute(new Void[0]);
	}
}
