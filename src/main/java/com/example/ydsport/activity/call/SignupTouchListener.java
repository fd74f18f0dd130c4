/*
 * Touch listener that hides the soft keyboard for ActionSignupActivity's windowLayout on any
 * touch, then returns true so the event is consumed.
 */
package com.example.ydsport.activity.call;

import android.view.MotionEvent;
import android.view.View;

import com.example.ydsport.utils.KeyboardUtil;

class SignupTouchListener implements View.OnTouchListener {
    final ActionSignupActivity activity;

    SignupTouchListener(ActionSignupActivity owner) {
    	activity = owner;
    }

    public boolean onTouch(View v, MotionEvent event) {
        KeyboardUtil.hideKeyboard(activity,activity.windowLayout);
        return true;
    }
}
