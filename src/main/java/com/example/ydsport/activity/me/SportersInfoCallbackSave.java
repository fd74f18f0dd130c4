/*
 * Action callback whose only step is calling ActivityUtil.openCamera with activity.activity.
 */
package com.example.ydsport.activity.me;

import com.example.ydsport.bean.ActionCallback;
import com.example.ydsport.utils.ActivityUtil;

class SportersInfoCallbackSave implements ActionCallback {
    final MySportersInfoAct activity;

    SportersInfoCallbackSave(MySportersInfoAct activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        ActivityUtil.openCamera(activity.activity);
    }
}
