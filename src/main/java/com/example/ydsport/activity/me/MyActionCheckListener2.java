/*
 * Behaves exactly like MyActionCheckListener. With no bundle it writes stateFlag (1 when checked,
 * 0 when unchecked) and recolours rbScoreYes and rbScoreNo. With a bundle it re-checks the score
 * button saved in matchDetail, so the user cannot change it.
 */
package com.example.ydsport.activity.me;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.example.ydsport.R;

class MyActionCheckListener2 implements CompoundButton.OnCheckedChangeListener {

    final MeMyActionActivity activity;

    private final Bundle bundle;

    MyActionCheckListener2(MeMyActionActivity mymyactionactivity, Bundle bundle) {
        activity = mymyactionactivity;
        this.bundle = bundle;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // A null bundle marks a new match, whose score choice the user may change.
            if (bundle == null) {
                activity.stateFlag = 1;
                activity.rbScoreYes.setTextColor(activity.getResources().getColor(R.color.tvbule));
                activity.rbScoreNo.setTextColor(activity.getResources().getColor(R.color.tv_false));
            } else {
                // A saved value of 1 restores yes; any other value, 0 included, restores no.
                if (activity.matchDetail.getIsApplyScore() == 1) {
                    activity.rbScoreYes.setChecked(true);
                    activity.rbScoreNo.setChecked(false);
                } else {
                    activity.rbScoreNo.setChecked(true);
                    activity.rbScoreYes.setChecked(false);
                }
            }
        } else {
            // On a new match, unchecking highlights rbScoreNo and records 0.
            if (bundle == null) {
                activity.rbScoreNo.setTextColor(activity.getResources().getColor(R.color.tvbule));
                activity.rbScoreYes.setTextColor(activity.getResources().getColor(R.color.tv_false));
                activity.stateFlag = 0;
            } else {
                // Existing match: undo the tap the same way as in the checked branch.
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
