/*
 * Click listener that closes CFSendPicActivity with finish().
 */
package com.example.ydsport.activity.cf;

import android.view.View;

class SendPicBackListener implements View.OnClickListener {
	final CFSendPicActivity activity;

	SendPicBackListener(CFSendPicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
