/*
 * Acts only when a bundle was given, and then undoes the tap. Whether the button was checked or
 * unchecked, it re-checks the only-player button that matches matchDetail.getIsOnlyPlayer(). This
 * listener leaves onlyPlayerFlag and currentUrl as they were.
 */
package com.example.ydsport.activity.me;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.example.ydsport.R;

class MyActionOnlyPlayerListener2 implements CompoundButton.OnCheckedChangeListener {

    final MeMyActionActivity activity;

    private final Bundle bundle;

    MyActionOnlyPlayerListener2(MeMyActionActivity mymyactionactivity, Bundle bundle) {
        activity = mymyactionactivity;
        this.bundle = bundle;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // With a null bundle the method returns without touching buttons, colours or flags.
        if (bundle != null) {
            if (isChecked) {
                if (bundle == null) {
                    activity.rbRealYes.setTextColor(activity.getResources().getColor(R.color.tvbule));
                    activity.rbRealNo.setTextColor(activity.getResources().getColor(R.color.tv_false));
                    activity.onlyPlayerFlag = 1;
                    activity.currentUrl = activity.professionalUrl;
                } else {
                    // A saved value of 1 restores yes; any other value restores no.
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
                    activity.currentUrl = activity.matchLiteUrl;
                    activity.rbRealNo.setTextColor(activity.getResources().getColor(R.color.tvbule));
                    activity.rbRealYes.setTextColor(activity.getResources().getColor(R.color.tv_false));
                    activity.onlyPlayerFlag = 0;
                } else {
                    // An uncheck is reverted the same way as a check, so the saved choice always
                    // stands.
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

}
