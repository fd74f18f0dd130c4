/*
 * ImageSelectCallback implementation with no methods of its own; it only keeps its
 * ImageGridAdapter.
 */
package com.example.ydsport.adapter;

import com.example.ydsport.activity.cf.ImageSelectCallback;

class ImageGridSelectCallback implements ImageSelectCallback {

	final ImageGridAdapter adapter;

	ImageGridSelectCallback(ImageGridAdapter adapter) {
		this.adapter = adapter;
	}
}
