/*
 * Reacts to check changes on the score-apply radio buttons. For a new match (no bundle), checking
 * sets stateFlag to 1 and colours rbScoreYes tvbule and rbScoreNo tv_false. Unchecking gives
 * stateFlag 0 with the colours swapped. For an existing match (bundle given), any tap is undone:
 * the button that matches matchDetail.getIsApplyScore() is checked again.
 */
package com.example.ydsport.activity.me;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.example.ydsport.R;

class MyActionCheckListener implements CompoundButton.OnCheckedChangeListener {

    final MeMyActionActivity activity;

    private final Bundle bundle;

    MyActionCheckListener(MeMyActionActivity mymyactionactivity, Bundle bundle) {
        activity = mymyactionactivity;
        this.bundle = bundle;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isChecked describes the button this listener is attached to, so checked and unchecked
        // mean the opposite thing if it sits on the other button.
        if (isChecked) {
            if (bundle == null) {
                activity.stateFlag = 1;
                activity.rbScoreYes.setTextColor(activity.getResources().getColor(R.color.tvbule));
                activity.rbScoreNo.setTextColor(activity.getResources().getColor(R.color.tv_false));
            } else {
                // an existing match keeps its saved choice
                if (activity.matchDetail.getIsApplyScore() == 1) {
                    // Both buttons are set explicitly, so yes and no are never left checked
                    // together.
                    activity.rbScoreYes.setChecked(true);
                    activity.rbScoreNo.setChecked(false);
                } else {
                    activity.rbScoreNo.setChecked(true);
                    activity.rbScoreYes.setChecked(false);
                }
            }
        } else {
            // Mirror of the new-match branch above, giving stateFlag 0.
            if (bundle == null) {
                activity.rbScoreNo.setTextColor(activity.getResources().getColor(R.color.tvbule));
                activity.rbScoreYes.setTextColor(activity.getResources().getColor(R.color.tv_false));
                activity.stateFlag = 0;
            } else {
                // Same restore as the checked branch, so an existing match ignores a tap that
                // checks or unchecks.
                if (activity.matchDetail.getIsApplyScore() == 1) {
                    activity.rbScoreYes.setChecked(true);
                    activity.rbScoreNo.setChecked(false);
                } else {
                    activity.rbScoreNo.setChecked(true);
                    activity.rbScoreYes.setChecked(false);
                }
            }
        }
    }
}
