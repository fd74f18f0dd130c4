/*
 * Click handler that calls finish on the held MySportersInfoAct and does nothing else.
 */
package com.example.ydsport.activity.me;

import android.view.View;

class SportersInfoFinishListener implements View.OnClickListener {
    final MySportersInfoAct activity;

    SportersInfoFinishListener(MySportersInfoAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
