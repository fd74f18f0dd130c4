/*
 * Caches the name TextView of one ScoreAdapter row.
 */
package com.example.ydsport.adapter;

import android.widget.TextView;

class ScoreHolder {
	protected TextView nameView;
	final ScoreAdapter adapter;

	ScoreHolder(ScoreAdapter adapter) {
		this.adapter = adapter;
	}
}
