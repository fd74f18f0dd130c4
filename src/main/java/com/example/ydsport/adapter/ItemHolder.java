/*
 * Holds references to one ActionDisAdapter row's views: three text views, an icon, an action
 * button and two LinearLayout rows, plus the owning adapter.
 */
package com.example.ydsport.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ItemHolder {
	 protected TextView nameView; 
	 protected TextView dateView; 
	 protected TextView countView; 
	 protected ImageView iconView;  
	 protected Button actionButton;
	 protected LinearLayout firstRow;
	 protected LinearLayout secondRow;
	 
	 
	 final ActionDisAdapter adapter;
	 
	 
	 ItemHolder(ActionDisAdapter adapter) {
			this.adapter = adapter;
		}
}
