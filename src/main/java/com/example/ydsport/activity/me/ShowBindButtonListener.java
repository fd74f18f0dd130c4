/*
 * Click handler that switches the phone-binding screen from the code step to the bind step. It
 * hides codeLayout, shows bindLayout, relabels bindButton and replaces the button's listener with
 * BindButtonListener.
 */
package com.example.ydsport.activity.me;

import android.view.View;

/**
 * 显示绑定按钮的监听器
 */
class ShowBindButtonListener implements View.OnClickListener {
    /**
     * Package-visible so BindButtonListener can reach the activity through this listener.
     */
    final MyBaseMessageBangDingPhoneNumAct activity;

    ShowBindButtonListener(MyBaseMessageBangDingPhoneNumAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.codeLayout.setVisibility(View.GONE);
        activity.bindLayout.setVisibility(View.VISIBLE);
        activity.bindButton.setText("绑定");
        activity.bindButton.setOnClickListener(new BindButtonListener(this));
    }
}
