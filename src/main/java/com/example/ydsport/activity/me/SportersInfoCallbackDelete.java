/*
 * Action callback whose only step is calling ActivityUtil.openAlbum with activity.activity.
 */
package com.example.ydsport.activity.me;

import com.example.ydsport.bean.ActionCallback;
import com.example.ydsport.utils.ActivityUtil;

class SportersInfoCallbackDelete implements ActionCallback {
    final MySportersInfoAct activity;

    SportersInfoCallbackDelete(MySportersInfoAct activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        ActivityUtil.openAlbum(activity.activity);
    }
}
