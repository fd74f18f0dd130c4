/*
 * Click listener for TrainAdapter with an empty onClick, so a click on a view that uses it has no
 * effect.
 */
package com.example.ydsport.adapter;

import android.view.View;

class TrainEmptyClickListener implements View.OnClickListener {
	final TrainAdapter adapter;

	TrainEmptyClickListener(TrainAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {

	}

}
