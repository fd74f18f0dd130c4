package com.example.ydsport.activity;

import android.content.Intent;
import android.view.View;

import com.example.ydsport.activity.me.MeMainActivity;

/**
 * Drawer top (avatar, name, sign): opens the personal centre, then closes the drawer.
 */
class MeMainClickListener implements View.OnClickListener {
	final MainActivity activity;

	MeMainClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, MeMainActivity.class);

		activity.startActivity(intent);

		activity.drawerLayout.closeDrawers();
	}

}
