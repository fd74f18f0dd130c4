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
        // Sharing is delegated to ActivityUtil with this activity as context.
        ActivityUtil.share(activity);
    }

}
