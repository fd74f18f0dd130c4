/*
 * Caches the thumbnail, selection mark, name and count views of one BucketAdapter row.
 */
package com.example.ydsport.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class BucketHolder {
	ImageView imageView;
	ImageView selectedView;
	TextView nameView;
	TextView countView;

	final BucketAdapter adapter;

	BucketHolder(BucketAdapter adapter) {
		this.adapter = adapter;
	}
}
