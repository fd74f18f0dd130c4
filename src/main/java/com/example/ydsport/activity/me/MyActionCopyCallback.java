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
        // Copying is delegated to ActivityUtil with this activity as context.
        ActivityUtil.copy(activity);
    }
}
