/*
 * Closes the sign-up alert that SignupHandler shows and sets clickEnabled back to true, so the
 * user can try again.
 */
package com.example.ydsport.activity.call;

import android.view.View;

import com.example.ydsport.utils.DialogUtil;

class RetryClickListener implements View.OnClickListener {
    final SignupHandler handler;

    RetryClickListener(SignupHandler signupHandler) {
        this.handler = signupHandler;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.getDialog(handler.activity).cancel();
        handler.activity.clickEnabled = true;
    }
}
