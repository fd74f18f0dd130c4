package com.example.ydsport.adapter;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the views of one sign-up row, including longLayout, between recycles.
 */
class ActionSignHolder {
	protected TextView project;
	protected TextView name;
	protected TextView time;
	protected TextView state;
	protected TextView statusReal;
	protected Button signOut;
	protected Button register;
	final CallActionSignAdapter adapter;
	protected LinearLayout longLayout;

	ActionSignHolder(CallActionSignAdapter adapter) {
		this.adapter = adapter;
	}
}
