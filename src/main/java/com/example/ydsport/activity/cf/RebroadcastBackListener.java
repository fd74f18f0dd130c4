/*
 * Click listener that closes the repost screen with finish().
 */
package com.example.ydsport.activity.cf;

import android.view.View;

class RebroadcastBackListener implements View.OnClickListener {
	final CFMRebroadcastActivity activity;

	RebroadcastBackListener(CFMRebroadcastActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
