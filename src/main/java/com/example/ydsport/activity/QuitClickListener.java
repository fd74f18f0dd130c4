/*
 * Passes the main activity to the static MySetAct.quit on click, so the quit behaviour is defined
 * in MySetAct.
 */
package com.example.ydsport.activity;

import android.view.View;

import com.example.ydsport.activity.me.MySetAct;

class QuitClickListener implements View.OnClickListener {
	final MainActivity activity;

	QuitClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MySetAct.quit(activity);
	}

}
