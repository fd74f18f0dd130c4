/*
 * Back button of the sport chooser screen: a click just finishes CFChooseMySportAct.
 */
package com.example.ydsport.activity.cf;

import android.view.View;

class BackClickListener3 implements View.OnClickListener {
	final CFChooseMySportAct activity;

	BackClickListener3(CFChooseMySportAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
