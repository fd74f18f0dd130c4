/*
 * Caches the ImageView of one gallery item so GalleryAdapter can skip findViewById when a view is
 * reused.
 */
package com.example.ydsport.adapter;

import android.widget.ImageView;

class GalleryViewHolder {
	ImageView imageView;
	final GalleryAdapter adapter;

	GalleryViewHolder(GalleryAdapter adapter) {
		this.adapter = adapter;
	}

}
