/*
 * Launches MeRankCleanActivity from the main activity when clicked, then closes every open drawer
 * of its layout so the menu is shut behind it.
 */
package com.example.ydsport.activity;

import android.content.Intent;
import android.view.View;

import com.example.ydsport.activity.me.MeRankCleanActivity;

class RankCleanClickListener implements View.OnClickListener {
	final MainActivity activity;

	RankCleanClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,MeRankCleanActivity.class);
		
		activity.startActivity(intent);
		
		activity.drawerLayout.closeDrawers();
	}

}
