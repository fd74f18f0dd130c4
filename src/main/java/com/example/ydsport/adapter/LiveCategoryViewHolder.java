/*
 * Caches a category row's title, video grid and clickable header layout. LiveCategoryAdapter
 * creates them on first inflation and reuses them through the view tag.
 */
package com.example.ydsport.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ydsport.view.NoScrollGridView;

class LiveCategoryViewHolder {
	protected TextView titleView;
	protected NoScrollGridView videoGrid;
	protected LinearLayout categoryLayout;
	final LiveCategoryAdapter adapter;

	LiveCategoryViewHolder(LiveCategoryAdapter adapter) {
		this.adapter = adapter;
	}
}
