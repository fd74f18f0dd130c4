/*
 * Counts ACTION_DOWN touches on a view into fields shared with MeMyVideoWebAct. The first touch
 * records its time, and the second resets the count and both times to zero.
 */
package com.example.ydsport.activity.me;

import android.view.MotionEvent;
import android.view.View;

class MeMyVideoWebDoubleTapListener implements View.OnTouchListener {
	final MeMyVideoWebAct activity;

	MeMyVideoWebDoubleTapListener(MeMyVideoWebAct activity) {
		this.activity = activity;
	}

	public boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Only finger-down events are counted, so a single tap adds one and not two.
			this.activity.clickCount = (1 + this.activity.clickCount);
			if (this.activity.clickCount == 1){
				this.activity.firstClickTime = System.currentTimeMillis();
			} else if (this.activity.clickCount == 2) {
				this.activity.secondClickTime = System.currentTimeMillis();
				// After the second tap everything returns to zero, so the next tap counts as a
				// first tap again.
				this.activity.clickCount = 0;
				this.activity.firstClickTime = 0L;
				this.activity.secondClickTime = 0L;
			}
		}
		// Returning true consumes every touch, so the view's own touch handling never receives
		// these events.
		return true;
	}
}
