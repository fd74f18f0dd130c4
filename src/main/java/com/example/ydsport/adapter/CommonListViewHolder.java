/*
 * Holds the line image, action name and count views of one CommonListAdapter row, reused through
 * the row tag.
 */
package com.example.ydsport.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CommonListViewHolder {
	protected ImageView lineView;
	protected TextView actionName;
	protected TextView countView;
	final CommonListAdapter adapter;

	CommonListViewHolder(CommonListAdapter adapter) {
		this.adapter = adapter;
	}
}
