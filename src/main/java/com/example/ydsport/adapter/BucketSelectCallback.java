/*
 * ImageSelectCallback implementation with no methods of its own; it only keeps its BucketAdapter.
 */
package com.example.ydsport.adapter;

import com.example.ydsport.activity.cf.ImageSelectCallback;

class BucketSelectCallback implements ImageSelectCallback {

	final BucketAdapter adapter;

	BucketSelectCallback(BucketAdapter adapter) {
		this.adapter = adapter;
	}
}
