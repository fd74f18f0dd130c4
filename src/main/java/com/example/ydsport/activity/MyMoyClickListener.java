/*
 * Starts MeMyMoyActivity from the main activity on click, then closes every open drawer so the
 * menu is shut behind the new screen.
 */
package com.example.ydsport.activity;

import android.content.Intent;
import android.view.View;

import com.example.ydsport.activity.me.MeMyMoyActivity;

class MyMoyClickListener implements View.OnClickListener {
	final MainActivity activity;

	MyMoyClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,
				MeMyMoyActivity.class);

		activity.startActivity(intent);

		activity.drawerLayout.closeDrawers();
	}

}
