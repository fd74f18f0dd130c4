/*
 * Back button of the publish screen: a click hands off to CFPublishedActivity.finishAndClear
 * instead of a plain finish.
 */
package com.example.ydsport.activity.cf;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final CFPublishedActivity activity;

	BackClickListener(CFPublishedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finishAndClear();
	}
}
