/*
 * Click handler that calls finish on the held ResetPasswardAct and does nothing else.
 */
package com.example.ydsport.activity.me;

import android.view.View;

class ResetFinishClickListener implements View.OnClickListener {
    final ResetPasswardAct activity;

    ResetFinishClickListener(ResetPasswardAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
