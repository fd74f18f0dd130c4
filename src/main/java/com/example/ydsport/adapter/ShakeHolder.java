/*
 * Caches the name, time and icon views of one ShakeAdapter row.
 */
package com.example.ydsport.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ShakeHolder {
	TextView nameView;
	TextView timeView;
	ImageView iconView;
    final ShakeAdapter adapter;


	ShakeHolder(ShakeAdapter adapter) {
		this.adapter = adapter;
	}

}
