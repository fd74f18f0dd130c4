/*
 * Holds one selectable image cell's thumbnail, check icon and label, which ImageItemClickListener
 * updates on each toggle.
 */
package com.example.ydsport.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class SelectableItemHolder {
	final ImageGridAdapter adapter;

	SelectableItemHolder(ImageGridAdapter adapter) {
		this.adapter = adapter;
	}

	ImageView thumbnail;
	ImageView selectIcon;
	TextView label;
}
