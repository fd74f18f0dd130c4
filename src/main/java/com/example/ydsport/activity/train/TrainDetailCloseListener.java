/*
 * Finishes the training detail screen when the attached view is clicked.
 */
package com.example.ydsport.activity.train;

import android.view.View;

class TrainDetailCloseListener implements View.OnClickListener {
	final TrainDetailAct activity;

	TrainDetailCloseListener(TrainDetailAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}
}
