/*
 * Touch listener for CFPublishedActivity that hides the keyboard for commentEdit on every touch
 * event it receives.
 */
package com.example.ydsport.activity.cf;

import android.view.MotionEvent;
import android.view.View;

import com.example.ydsport.utils.KeyboardUtil;

/**
 * 点输入框以外的地方收起键盘
 */
class ParentTouchListener implements View.OnTouchListener {
	final CFPublishedActivity activity;

	ParentTouchListener(CFPublishedActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		KeyboardUtil.hideKeyboard(activity, activity.commentEdit);
		// Returning false leaves the event unconsumed, so the touched view still handles it
		// normally.
		return false;
	}
}
