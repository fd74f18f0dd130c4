/*
 * Caches one team row's views so ActionTeamAdapter looks them up once per inflated row, not on
 * every bind.
 */
package com.example.ydsport.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ActionTeamHolder {
	// View对象

	protected TextView nameText; // 队名
	protected ImageView checkIcon;
	protected LinearLayout container;
	final ActionTeamAdapter adapter;

	ActionTeamHolder(ActionTeamAdapter adapter) {
		this.adapter = adapter;
	}
}
