/*
 * Starts MeMyScoreTotalAct from the main activity on click, then closes every open drawer so the
 * menu is shut behind it.
 */
package com.example.ydsport.activity;

import android.content.Intent;
import android.view.View;

import com.example.ydsport.activity.me.MeMyScoreTotalAct;

class MyScoreClickListener implements View.OnClickListener {
	final MainActivity activity;

	MyScoreClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,
				MeMyScoreTotalAct.class);

		activity.startActivity(intent);

		activity.drawerLayout.closeDrawers();
	}

}
