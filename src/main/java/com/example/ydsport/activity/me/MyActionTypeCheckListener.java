/*
 * Stores the button's checked state in typeFlag: 1 when checked and 2 when unchecked. After any
 * change the flag holds 1 or 2, never 0.
 */
package com.example.ydsport.activity.me;

import android.widget.CompoundButton;

class MyActionTypeCheckListener implements CompoundButton.OnCheckedChangeListener {

    final MeMyActionActivity activity;

    MyActionTypeCheckListener(MeMyActionActivity mymyactionactivity) {
        activity = mymyactionactivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.typeFlag = 1;
        } else {
            activity.typeFlag = 2;
        }
    }

}
