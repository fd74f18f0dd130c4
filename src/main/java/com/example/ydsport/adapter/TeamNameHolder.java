/*
 * Caches a member row's avatar, name and check box so TeamNameAdapter finds them once per inflated
 * row.
 */
package com.example.ydsport.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class TeamNameHolder {
	protected ImageView photo;
	protected TextView nameText; //队名
	protected CheckBox checkBox;
	final TeamNameAdapter adapter;

	TeamNameHolder(TeamNameAdapter adapter) {
		this.adapter = adapter;
	}
}
