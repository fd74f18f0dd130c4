/*
 * Closes the total-score screen on click by calling finish on the owning activity.
 */
package com.example.ydsport.activity.me;

import android.view.View;

class MyScoreTotalCloseListener implements View.OnClickListener {
    final MeMyScoreTotalAct scoreTotalAct;

    MyScoreTotalCloseListener(MeMyScoreTotalAct scoreTotalAct) {
        this.scoreTotalAct = scoreTotalAct;
    }

    @Override
    public void onClick(View v) {
        scoreTotalAct.finish();
    }
}
