/*
 * Click handler attached by ShowBindButtonListener; it reaches the phone-binding activity through
 * that listener's activity field and starts the bind request.
 */
package com.example.ydsport.activity.me;

import android.view.View;

/**
 * 绑定按钮点击监听
 */
class BindButtonListener implements View.OnClickListener {
    private final ShowBindButtonListener parent;

    BindButtonListener(ShowBindButtonListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.bindPhone();
    }
}
