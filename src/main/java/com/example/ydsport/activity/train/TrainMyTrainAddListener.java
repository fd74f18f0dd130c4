/*
 * Opens the form screen from the my-training activity when the attached view is clicked.
 */
package com.example.ydsport.activity.train;

import android.content.Intent;
import android.view.View;

class TrainMyTrainAddListener implements View.OnClickListener {
	final TrainMyTrainAct activity;

	TrainMyTrainAddListener(TrainMyTrainAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.activity.context, TrainMyForm.class);
		this.activity.startActivity(intent);
	}
}
