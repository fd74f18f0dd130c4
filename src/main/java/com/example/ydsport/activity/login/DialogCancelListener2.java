/*
 * Click handler that cancels the dialog DialogUtil.getDialog returns for the activity held by the
 * given LoginResultHandler.
 */
package com.example.ydsport.activity.login;

import android.view.View;

import com.example.ydsport.utils.DialogUtil;

class DialogCancelListener2 implements View.OnClickListener {
    final LoginResultHandler host;

    DialogCancelListener2(LoginResultHandler handler) {
        this.host = handler;
    }

    @Override
    public void onClick(View view) {
        DialogUtil.getDialog(this.host.activity).cancel();
    }
}
