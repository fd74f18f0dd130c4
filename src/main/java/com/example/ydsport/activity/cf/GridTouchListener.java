/*
 * Attached to the image grid of the publish screen.
 */
package com.example.ydsport.activity.cf;

import android.view.MotionEvent;
import android.view.View;

import com.example.ydsport.utils.KeyboardUtil;

/**
 * 点图片网格时收起键盘
 */
class GridTouchListener implements View.OnTouchListener {
	final CFPublishedActivity activity;

	GridTouchListener(CFPublishedActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returns false so the touch is not consumed and the grid still scrolls and delivers item
		// clicks.
		KeyboardUtil.hideKeyboard(activity, activity.commentEdit);
		return false;
	}
}
