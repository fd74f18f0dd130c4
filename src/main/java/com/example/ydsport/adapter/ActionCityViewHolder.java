/*
 * Caches the city TextView of one ActionCityAdapter row so each bind skips findViewById.
 */
package com.example.ydsport.adapter;

import android.widget.TextView;

class ActionCityViewHolder {
	protected TextView cityName;
	final ActionCityAdapter adapter;

	ActionCityViewHolder(ActionCityAdapter adapter) {
		this.adapter = adapter;
	}
}
