/*
 * Closes the window-style activity on the first touch event of any kind; returning true means the
 * view's own touch handling is skipped.
 */
package com.example.ydsport.activity.cf;

import android.view.MotionEvent;
import android.view.View;

class FinishTouchListener implements View.OnTouchListener {
    final  CFWindowActivity activity;

    FinishTouchListener(final CFWindowActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        activity.finish();
        return true;
    }
}
