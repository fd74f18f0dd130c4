/*
 * Caches a grid cell's ImageView so PhotoGridAdapter can reuse the view.
 */
package com.example.ydsport.adapter;

import android.widget.ImageView;

class PhotoHolder {
	protected ImageView photo;
	final PhotoGridAdapter adapter;

	PhotoHolder(PhotoGridAdapter adapter) {
		this.adapter = adapter;
	}
}
