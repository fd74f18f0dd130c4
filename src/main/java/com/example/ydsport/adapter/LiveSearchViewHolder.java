/*
 * Caches a search cell's picture, name and venue views, so LiveSearchAdapter can rebind a recycled
 * cell without lookups.
 */
package com.example.ydsport.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class LiveSearchViewHolder {
	protected ImageView pictureView;
	protected TextView nameView;
	protected TextView venueView;
	final LiveSearchAdapter adapter;

	LiveSearchViewHolder(LiveSearchAdapter adapter) {
		this.adapter = adapter;
	}

}
