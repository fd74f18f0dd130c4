/*
 * Caches the sport image and name views of one MySportAdapter row.
 */
package com.example.ydsport.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class MySportViewHolder {
	protected ImageView sportImage;
	protected TextView sportName;
	final MySportAdapter adapter;

	MySportViewHolder(MySportAdapter adapter) {
		this.adapter = adapter;
	}
}
