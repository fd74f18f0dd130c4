/*
 * Closes the single-score screen on click by calling finish on the owning activity.
 */
package com.example.ydsport.activity.me;

import android.view.View;

class MyScoreSingleCloseListener implements View.OnClickListener {
    final MeMyScoreSingleAct scoreSingleAct;

    MyScoreSingleCloseListener(MeMyScoreSingleAct scoreSingleAct) {
        this.scoreSingleAct = scoreSingleAct;
    }

    @Override
    public void onClick(View v) {
        scoreSingleAct.finish();
    }
}
