/*
 * Alert button handler after a successful password change. It opens LoginActivity, cancels the
 * dialog, clears the saved login and calls exitApp.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.view.View;

import com.example.ydsport.activity.login.LoginActivity;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.DialogUtil;
import com.example.ydsport.utils.LoginUtils;

class ResetPasswordLoginClickListener implements View.OnClickListener {
    /**
     * Holds the handler rather than the activity; the activity is reached through
     * handler.activity.
     */
    final ResetPasswordHandler handler;

    ResetPasswordLoginClickListener(ResetPasswordHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        handler.activity.startActivity(new Intent(handler.activity.activity,
                LoginActivity.class));
        DialogUtil.getDialog(handler.activity.activity).cancel();
        LoginUtils.clearLogin(handler.activity.activity);
        Application_ttd
                .getInstance()
                .exitApp();
    }
}
