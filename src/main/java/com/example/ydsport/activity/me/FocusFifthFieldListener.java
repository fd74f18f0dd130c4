/*
 * When the fifth score field gains focus, sets spareCount to 5 so the forfeit toggle acts on
 * thirdLeft, and shows only the third button row; losing focus changes nothing.
 */
package com.example.ydsport.activity.me;

import android.view.View;

class FocusFifthFieldListener implements View.OnFocusChangeListener {
    final MeActionTeamInScore scoreActivity;

    FocusFifthFieldListener(MeActionTeamInScore activity) {
        this.scoreActivity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            scoreActivity.spareCount = 5;
            scoreActivity.firstRow.setVisibility(View.INVISIBLE);
            scoreActivity.thirdRow.setVisibility(View.VISIBLE);
            scoreActivity.secondRow.setVisibility(View.INVISIBLE);
        }
    }
}
