/*
 * Groups a row's name, data and icon views together with the ActionAdapter that owns the row. The
 * view fields start out null.
 */
package com.example.ydsport.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 赛事列表一行的视图
 */
class ActionViewHolder {
	TextView nameView;
	TextView dataView;
	ImageView iconView;
	final ActionAdapter adapter;

	ActionViewHolder(ActionAdapter adapter) {
		this.adapter = adapter;
	}
}
