/*
 * Click handler for RegisterResultHandler's failure alert; it cancels the dialog DialogUtil holds
 * for the registration screen, which stays open.
 */
package com.example.ydsport.activity.login;

import android.view.View;

import com.example.ydsport.utils.DialogUtil;

class RegisterDismissListener implements View.OnClickListener {
    final RegisterResultHandler handler;
    RegisterDismissListener(RegisterResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.getDialog(handler.activity).cancel();
    }
}
