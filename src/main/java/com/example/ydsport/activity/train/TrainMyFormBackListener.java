/*
 * Treats a click on the attached view like the system back button on the form screen.
 */
package com.example.ydsport.activity.train;

import android.view.View;

class TrainMyFormBackListener implements View.OnClickListener {
	final TrainMyForm form;

	TrainMyFormBackListener(TrainMyForm form) {
		this.form = form;
	}

	@Override
	public void onClick(View v) {
		this.form.onBackPressed();
	}
}
