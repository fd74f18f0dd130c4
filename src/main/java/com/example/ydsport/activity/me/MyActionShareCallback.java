/*
 * Action callback that opens the camera through ActivityUtil.openCamera, with the match action
 * activity as its context.
 */
package com.example.ydsport.activity.me;

import com.example.ydsport.bean.ActionCallback;
import com.example.ydsport.utils.ActivityUtil;

class MyActionShareCallback implements ActionCallback {

    final MeMyActionActivity activity;

    MyActionShareCallback(MeMyActionActivity mymyactionactivity) {
        activity = mymyactionactivity;
    }

    @Override
    public void onAction() {
        // 照相: 海报照片菜单的第一项
        ActivityUtil.openCamera(activity);
    }

}
