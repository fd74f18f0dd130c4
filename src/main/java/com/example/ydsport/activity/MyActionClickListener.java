/*
 * Opens MeMyActionActivity on click; unlike the sibling listeners, it leaves the drawer state
 * untouched.
 */
package com.example.ydsport.activity;

import android.content.Intent;
import android.view.View;

import com.example.ydsport.activity.me.MeMyActionActivity;

class MyActionClickListener implements View.OnClickListener {
	final MainActivity activity;

	MyActionClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,MeMyActionActivity.class);
		
		activity.startActivity(intent);
	}

}
