/*
 * Touch listener on RectPhoto's photoBtn that changes only the button's alpha.
 */
package com.example.ydsport.activity.login;

import android.view.MotionEvent;
import android.view.View;

/**
 * 拍照按钮按下时变暗，松开恢复；点击仍交给TakePictureClickListener
 */
class PhotoButtonTouchListener implements View.OnTouchListener {
	final RectPhoto owner;

	PhotoButtonTouchListener(RectPhoto owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			owner.photoBtn.setAlpha(0.5f);
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			owner.photoBtn.setAlpha(1f);
		}
		// Returning false leaves the touch unconsumed, so the normal click still fires.
		return false;
	}
}
