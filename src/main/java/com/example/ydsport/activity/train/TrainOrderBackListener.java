/*
 * Routes a click on the attached view to the order screen's back handling.
 */
package com.example.ydsport.activity.train;

import android.view.View;

class TrainOrderBackListener implements View.OnClickListener {
	final TrainOriderActivity activity;

	TrainOrderBackListener(TrainOriderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.onBackPressed();
	}
}
