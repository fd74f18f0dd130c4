package com.example.ydsport.activity.me;

import android.widget.CompoundButton;

import com.example.ydsport.utils.Application_ttd;

/**
 * Stores the switch state as the string "on" or "off" in the application-wide vibrateMode field.
 */
class SoundSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final MySetAct activity;

    SoundSwitchListener(MySetAct activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        if (z) {
            Application_ttd.getInstance().vibrateMode = "on";
        } else {
            Application_ttd.getInstance().vibrateMode = "off";
        }
    }
}
