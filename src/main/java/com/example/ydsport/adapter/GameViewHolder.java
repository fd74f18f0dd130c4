/*
 * Caches the name, style and delete views, plus the row container whose gravity GameAdapter
 * switches for each item.
 */
package com.example.ydsport.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class GameViewHolder {

	protected TextView nameView;
	protected TextView styleView;
	protected TextView deleteView;
	LinearLayout layout;
	final GameAdapter adapter;

	GameViewHolder(GameAdapter adapter) {
		this.adapter = adapter;
	}

}
