/*
 * Reacts to check changes on the only-player radio buttons. For a new match (no bundle), checking
 * sets onlyPlayerFlag to 1 and currentUrl to professionalUrl. Unchecking sets the flag to 0 and
 * currentUrl to matchLiteUrl. Each case colours the chosen button tvbule and the other tv_false.
 * For an existing match, any tap is undone from matchDetail.getIsOnlyPlayer().
 */
package com.example.ydsport.activity.me;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.example.ydsport.R;

class MyActionOnlyPlayerListener implements CompoundButton.OnCheckedChangeListener {

    final MeMyActionActivity activity;

    private final Bundle bundle;

    MyActionOnlyPlayerListener(MeMyActionActivity mymyactionactivity, Bundle bundle) {
        activity = mymyactionactivity;
        this.bundle = bundle;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (bundle == null) {
                activity.rbRealYes.setTextColor(activity.getResources().getColor(R.color.tvbule));
                activity.rbRealNo.setTextColor(activity.getResources().getColor(R.color.tv_false));
                activity.onlyPlayerFlag = 1;
                // currentUrl is what MyActionSubmitTask appends to AppConfig.baseUrl, so this
                // choice decides which endpoint the form is posted to.
                activity.currentUrl = activity.professionalUrl;
            } else {
                // A saved value of 1 re-checks yes; any other value re-checks no.
                if (activity.matchDetail.getIsOnlyPlayer() == 1) {
                    activity.rbRealYes.setChecked(true);
                    activity.rbRealNo.setChecked(false);
                } else {
                    activity.rbRealNo.setChecked(true);
                    activity.rbRealYes.setChecked(false);
                }
            }
        } else {
            if (bundle == null) {
                // Unchecking switches the submit endpoint back to matchLiteUrl.
                activity.currentUrl = activity.matchLiteUrl;
                activity.rbRealNo.setTextColor(activity.getResources().getColor(R.color.tvbule));
                activity.rbRealYes.setTextColor(activity.getResources().getColor(R.color.tv_false));
                activity.onlyPlayerFlag = 0;
            } else {
                // Existing match: the tap is reverted exactly as in the checked branch.
                if (activity.matchDetail.getIsOnlyPlayer() == 1) {
                    activity.rbRealYes.setChecked(true);
                    activity.rbRealNo.setChecked(false);
                } else {
                    activity.rbRealNo.setChecked(true);
                    activity.rbRealYes.setChecked(false);
                }
            }
        }

    }

}
