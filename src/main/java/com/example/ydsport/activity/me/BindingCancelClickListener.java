/*
 * Cancels the dialog that DialogUtil.getDialog returns for the binding activity; the activity
 * itself stays open.
 */
package com.example.ydsport.activity.me;

import android.view.View;

import com.example.ydsport.utils.DialogUtil;

// 取消按钮点击
class BindingCancelClickListener implements View.OnClickListener {
    final MeBindingActivity bindingActivity;

    BindingCancelClickListener(MeBindingActivity activity) {
        this.bindingActivity = activity;
    }

    @Override
    public void onClick(View view) {
        DialogUtil.getDialog(bindingActivity).cancel();
    }
}
