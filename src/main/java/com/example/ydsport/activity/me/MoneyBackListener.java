/*
 * Back-button click handler for MyMoney that runs the activity's own back handling through
 * onBackPressed.
 */
package com.example.ydsport.activity.me;

import android.view.View;

class MoneyBackListener implements View.OnClickListener {
	private final MyMoney activity;
	
	MoneyBackListener(MyMoney activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
