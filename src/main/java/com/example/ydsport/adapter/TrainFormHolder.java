/*
 * Caches the three text views and three image views of one TrainFormAdapter row so recycled rows
 * skip findViewById.
 */
package com.example.ydsport.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class TrainFormHolder {
	protected TextView dateView;
	protected TextView timeView;
	protected TextView nameView;

	protected ImageView headView;
	protected ImageView paidView;
	protected ImageView phoneView;
    final TrainFormAdapter adapter;


	TrainFormHolder(TrainFormAdapter adapter) {
		this.adapter = adapter;
	}

}
