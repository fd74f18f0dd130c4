/*
 * When its score field gains focus, sets spareCount to 6 so the forfeit toggle acts on thirdRight,
 * and shows only the third button row; losing focus changes nothing.
 */
package com.example.ydsport.activity.me;

import android.view.View;

class ScoreFocusMode6Listener implements View.OnFocusChangeListener {
    final MeActionTeamInScore scoreActivity;

    ScoreFocusMode6Listener(MeActionTeamInScore activity) {
        this.scoreActivity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            scoreActivity.spareCount = 6;
            scoreActivity.firstRow.setVisibility(View.INVISIBLE);
            scoreActivity.thirdRow.setVisibility(View.VISIBLE);
            scoreActivity.secondRow.setVisibility(View.INVISIBLE);
        }
    }
}
