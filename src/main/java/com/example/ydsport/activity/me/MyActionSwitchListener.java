/*
 * Maps the switch state onto onlyPlayerFlag in reverse: on gives 0 and off gives 1. This is the
 * opposite of the only-player radio listener, and currentUrl is not touched.
 */
package com.example.ydsport.activity.me;

import com.example.ydsport.view.SwitchChangeListener;
import com.example.ydsport.view.WiperSwitch;

class MyActionSwitchListener implements  SwitchChangeListener {

    final MeMyActionActivity activity;

    MyActionSwitchListener(MeMyActionActivity mymyactionactivity) {
        activity = mymyactionactivity;
    }

    @Override
    public void onSwitchChanged(WiperSwitch wiperswitch, boolean isChecked) {
        if (isChecked) {
            activity.onlyPlayerFlag = 0;
        } else {
            activity.onlyPlayerFlag = 1;
        }
    }
}
