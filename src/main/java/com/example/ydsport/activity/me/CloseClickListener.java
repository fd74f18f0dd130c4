/*
 * Click listener that closes the shake screen by finishing the ShakeSpaceAct it was given.
 */
package com.example.ydsport.activity.me;

import android.view.View;

class CloseClickListener implements View.OnClickListener{
	final ShakeSpaceAct activity;

	CloseClickListener(ShakeSpaceAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
