/*
 * Caches a video cell's picture, name and date views, which LiveVideoAdapter reuses through the
 * view tag.
 */
package com.example.ydsport.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class LiveVideoViewHolder {
	protected ImageView pictureView;
	protected TextView nameView;
	protected TextView stationView;
	final LiveVideoAdapter adapter;

	LiveVideoViewHolder(LiveVideoAdapter adapter) {
		this.adapter = adapter;
	}

}
