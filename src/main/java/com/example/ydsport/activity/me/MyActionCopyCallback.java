/*
 * Action callback that opens the photo album through ActivityUtil.openAlbum, with the match action
 * activity as its context.
 */
package com.example.ydsport.activity.me;

import com.example.ydsport.bean.ActionCallback;
import com.example.ydsport.utils.ActivityUtil;

class MyActionCopyCallback implements ActionCallback {

    final MeMyActionActivity activity;

    MyActionCopyCallback(MeMyActionActivity mymyactionactivity) {
        activity = mymyactionactivity;
    }

    @Override
    public void onAction() {
        // 从相册获取: 海报照片菜单的第二项
        ActivityUtil.openAlbum(activity);
    }
}
