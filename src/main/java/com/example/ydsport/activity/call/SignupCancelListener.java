/*
 * Click handler that cancels the dialog DialogUtil returns for the signup activity. The activity
 * itself stays open.
 */
package com.example.ydsport.activity.call;

import android.view.View;

import com.example.ydsport.utils.DialogUtil;

class SignupCancelListener implements
        View.OnClickListener {
    final ActionSignupActivity activity;

    SignupCancelListener(ActionSignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.getDialog(activity).cancel();
    }
}
