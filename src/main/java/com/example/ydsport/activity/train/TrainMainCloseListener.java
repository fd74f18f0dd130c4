/*
 * Finishes the training main screen when the attached view is clicked.
 */
package com.example.ydsport.activity.train;

import android.view.View;

class TrainMainCloseListener implements View.OnClickListener {
	final TrainMainActivity activity;

	TrainMainCloseListener(TrainMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
