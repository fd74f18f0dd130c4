/*
 * Click listener that triggers ShakeSpaceAct.loadShakeRecord, the same call ShakeSensorListener
 * makes after each shake.
 */
package com.example.ydsport.activity.me;

import android.view.View;

class ShakeClickListener implements View.OnClickListener{
	final ShakeSpaceAct activity;
	ShakeClickListener(ShakeSpaceAct activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.loadShakeRecord();
	}
	
}
