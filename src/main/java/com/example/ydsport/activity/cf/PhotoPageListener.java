/*
 * Page-change listener for the photo viewer that reacts only to a newly selected page, passing its
 * index to activity.showIndex. Scroll progress and scroll state changes are ignored.
 */
package com.example.ydsport.activity.cf;

import android.support.v4.view.ViewPager;

class PhotoPageListener implements ViewPager.OnPageChangeListener {
	final CFPhotoActivity activity;

	PhotoPageListener(CFPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		activity.showIndex(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
