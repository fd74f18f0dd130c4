/*
 * Counts ACTION_DOWN events to detect two taps less than 500 ms apart and shows a toast when that
 * happens.
 */
package com.example.ydsport.activity.cf;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

class DoubleTapTouchListener implements View.OnTouchListener {
    final CfWebViewActivity activity;

    DoubleTapTouchListener(final CfWebViewActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // orientationFlag counts presses: 1 stamps startTime, and 2 stamps endTime and then
            // resets all three, so each pair of taps is judged once. For example, downs at 1000
            // and 1300 ms give 300 < 500 and the toast shows, while 1000 and 1700 ms give 700 and
            // nothing shows.
            activity.orientationFlag++;
            if (activity.orientationFlag == 1) {
                activity.startTime = System.currentTimeMillis();
            } else if ( activity.orientationFlag == 2) {
                activity.endTime = System.currentTimeMillis();

                if (activity.endTime - activity.startTime < 500) {
                    Toast.makeText(activity, "\u02eb\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u013b", Toast.LENGTH_LONG).show();
                }

                activity.orientationFlag = 0;
                activity.startTime = 0;
                activity.endTime = 0;
            }
        }

        return true;
    }
}
