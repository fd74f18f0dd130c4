/*
 * Tap listener that closes the NearIMSeeImageAct image viewer by finishing that activity on any
 * tap.
 */
package com.example.ydsport.activity.nearby;

import com.example.ydsport.viewpager.TapListener;

class ImageCloseListener implements TapListener {
	final NearIMSeeImageAct activity;

	ImageCloseListener(NearIMSeeImageAct activity) {
		this.activity = activity;
	}

	@Override
	public void onTap() {
		activity.finish();
	}
}
