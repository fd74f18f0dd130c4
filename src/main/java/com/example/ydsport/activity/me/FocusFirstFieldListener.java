/*
 * On gaining focus, records 1 in spareCount so the forfeit toggle targets firstLeft, shows only
 * the first button row, and sets firstButton to "取消" if firstLeft already contains "弃权", otherwise
 * to "弃权". That label is the state the toggle listener reads.
 */
package com.example.ydsport.activity.me;

import android.view.View;

class FocusFirstFieldListener implements View.OnFocusChangeListener {
    final MeActionTeamInScore scoreActivity;

    FocusFirstFieldListener(MeActionTeamInScore activity) {
        this.scoreActivity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            scoreActivity.spareCount = 1;
            scoreActivity.firstRow.setVisibility(View.VISIBLE);
            scoreActivity.secondRow.setVisibility(View.INVISIBLE);
            scoreActivity.thirdRow.setVisibility(View.INVISIBLE);
            if (scoreActivity.firstLeft.getText().toString().contains("弃权")) {
                scoreActivity.firstButton.setText("取消");
            } else {
                scoreActivity.firstButton.setText("弃权");
            }
        }
    }
}
