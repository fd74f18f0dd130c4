/*
 * Back-button click handler for the phone-binding screen; it closes the activity with finish() and
 * does nothing else.
 */
package com.example.ydsport.activity.me;

import android.view.View;

/**
 * 返回按钮监听器
 */
class BindPhoneFinishListener implements View.OnClickListener {
    private final MyBaseMessageBangDingPhoneNumAct activity;

    BindPhoneFinishListener(MyBaseMessageBangDingPhoneNumAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
