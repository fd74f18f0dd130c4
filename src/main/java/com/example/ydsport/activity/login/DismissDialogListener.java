/*
 * Click handler for ResetPasswordHandler's error alert; it cancels the dialog DialogUtil holds for
 * the reset screen and leaves that screen open.
 */
package com.example.ydsport.activity.login;

import android.view.View;

import com.example.ydsport.utils.DialogUtil;

class DismissDialogListener implements View.OnClickListener {
    final ResetPasswordHandler handler;
    DismissDialogListener(ResetPasswordHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
       DialogUtil.getDialog(handler.activity).cancel();
    }
}
