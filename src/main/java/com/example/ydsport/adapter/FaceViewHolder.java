/*
 * Caches the single ImageView of one FaceAdapter row.
 */
package com.example.ydsport.adapter;

import android.widget.ImageView;

class FaceViewHolder {
	
	protected ImageView faceView;
	final FaceAdapter adapter;

	FaceViewHolder(FaceAdapter adapter) {
		this.adapter = adapter;
	}
}
