/*
 * Finishes the my-training screen when the attached view is clicked.
 */
package com.example.ydsport.activity.train;

import android.view.View;

class TrainMyTrainCloseListener implements View.OnClickListener {
	final TrainMyTrainAct activity;

	TrainMyTrainCloseListener(TrainMyTrainAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}
}
