package com.example.ydsport.adapter;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the views of one sign-up row, including itemLayout, between recycles.
 */
class ActionSignHolder {
	protected TextView nameView;
	protected TextView descView;
	protected TextView dateView;
	protected TextView countView;
	protected TextView statusView;
	protected Button signButton;
	protected Button cancelButton;
	final CallActionSignAdapter adapter;
	protected LinearLayout itemLayout;

	ActionSignHolder(CallActionSignAdapter adapter) {
		this.adapter = adapter;
	}
}
