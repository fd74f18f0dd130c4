/*
 * Touch listener that hides the soft keyboard for windowLayout on every touch of the view it is
 * attached to.
 */
package com.example.ydsport.activity.login;

import android.view.MotionEvent;
import android.view.View;

import com.example.ydsport.utils.KeyboardUtil;

class TouchHideKeyboardListener implements View.OnTouchListener {

	final LoginActivity login;
	TouchHideKeyboardListener(LoginActivity login){
		this.login=login;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		KeyboardUtil.hideKeyboard(login, login.windowLayout);
		// Returning true marks the event as consumed, so the view's own touch handling does not
		// run.
		return true;
	}

}
