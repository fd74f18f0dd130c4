/*
 * Launches the MySetAct settings screen from the main activity on click, then closes every open
 * drawer so the menu is shut.
 */
package com.example.ydsport.activity;

import android.content.Intent;
import android.view.View;

import com.example.ydsport.activity.me.MySetAct;

class SetClickListener implements View.OnClickListener {
	final MainActivity activity;

	SetClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, MySetAct.class);
		
		activity.startActivity(intent);
		
		activity.drawerLayout.closeDrawers();
	}

}
