/*
 * Opens the activity's drawer from the start edge, which is left in left-to-right layouts and
 * right otherwise.
 */
package com.example.ydsport.activity;

import android.view.Gravity;
import android.view.View;

class DrawerOpenClickListener implements View.OnClickListener {
	final MainActivity activity;

	DrawerOpenClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.drawerLayout.openDrawer(Gravity.START);
	}

}
