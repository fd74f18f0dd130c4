/*
 * Click listener that closes whichever activity it was built with, through finish().
 */
package com.example.ydsport.activity.cf;

import android.app.Activity;
import android.view.View;

class PersonBackListener implements View.OnClickListener {
	final Activity activity;

	PersonBackListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
