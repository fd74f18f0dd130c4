/*
 * Dismiss callback given to each result ProgressView, which dismisses the activity's current
 * shakeView through the handler's activity reference.
 */
package com.example.ydsport.activity.me;

import com.example.ydsport.view.DismissCallback;

class ShakeDismissCallback implements DismissCallback{
	final ShakeSpaceHandler handler;
	ShakeDismissCallback(ShakeSpaceHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onDismiss() {
		handler.activity.shakeView.dismiss();
	}
	
}
