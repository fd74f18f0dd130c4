/*
 * On gaining focus, records 4 in spareCount so the forfeit toggle targets secondRight, and leaves
 * only the second button row visible; focus loss is ignored.
 */
package com.example.ydsport.activity.me;

import android.view.View;

class FocusFourthFieldListener implements View.OnFocusChangeListener {
    final MeActionTeamInScore scoreActivity;

    FocusFourthFieldListener(MeActionTeamInScore activity) {
        this.scoreActivity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            scoreActivity.spareCount = 4;
            scoreActivity.firstRow.setVisibility(View.INVISIBLE);
            scoreActivity.secondRow.setVisibility(View.VISIBLE);
            scoreActivity.thirdRow.setVisibility(View.INVISIBLE);
        }
    }
}
