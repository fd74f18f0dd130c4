/*
 * Submit-button click handler for the phone-binding screen; it passes the click straight to the
 * activity's bindPhone() and keeps no state of its own.
 */
package com.example.ydsport.activity.me;

import android.view.View;

/**
 * 提交按钮监听器
 */
class BindPhoneSubmitListener implements View.OnClickListener {
    private final MyBaseMessageBangDingPhoneNumAct activity;

    BindPhoneSubmitListener(MyBaseMessageBangDingPhoneNumAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.bindPhone();
    }
}
