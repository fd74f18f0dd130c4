/*
 * Maps the switch state onto stateFlag in reverse: on sets 0 and off sets 1. This is the opposite
 * of the score radio listeners, and nothing else on the activity changes.
 */
package com.example.ydsport.activity.me;

import com.example.ydsport.view.SwitchChangeListener;
import com.example.ydsport.view.WiperSwitch;

class MyActionTraceSwitchListener implements  SwitchChangeListener {

    final MeMyActionActivity activity;

    MyActionTraceSwitchListener(MeMyActionActivity mymyactionactivity) {
        activity = mymyactionactivity;
    }

    @Override
    public void onSwitchChanged(WiperSwitch wiperswitch, boolean isChecked) {
        if (isChecked) {
            activity.stateFlag = 0;
        } else {
            activity.stateFlag = 1;
        }
    }
}
