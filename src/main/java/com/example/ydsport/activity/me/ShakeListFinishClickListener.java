/*
 * Click handler that calls finish on the held MyShakeListAct and does nothing else.
 */
package com.example.ydsport.activity.me;

import android.view.View;

class ShakeListFinishClickListener implements View.OnClickListener {
    final MyShakeListAct activity;

    ShakeListFinishClickListener(MyShakeListAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
