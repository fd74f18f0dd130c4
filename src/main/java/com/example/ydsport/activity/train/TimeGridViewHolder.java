/*
 * Caches a time cell's TextView so that a recycled grid cell skips the view lookup.
 */
package com.example.ydsport.activity.train;

import android.widget.TextView;

class TimeGridViewHolder {
	TextView timeText;
	final TimeGridAdapter adapter;

	TimeGridViewHolder(TimeGridAdapter adapter) {
		this.adapter = adapter;
	}
}
