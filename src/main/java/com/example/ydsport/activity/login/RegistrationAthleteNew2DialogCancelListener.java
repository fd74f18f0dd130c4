/*
 * Click handler that cancels the dialog DialogUtil.getDialog returns for the
 * RegistrationAthleteNew2 screen's context, and does nothing else.
 */
package com.example.ydsport.activity.login;

import android.view.View;

import com.example.ydsport.utils.DialogUtil;

class RegistrationAthleteNew2DialogCancelListener implements View.OnClickListener {
    final RegistrationAthleteNew2 host;

    RegistrationAthleteNew2DialogCancelListener(RegistrationAthleteNew2 activity) {
        this.host = activity;
    }

    @Override
    public void onClick(View view) {
        DialogUtil.getDialog(this.host.context).cancel();
    }
}
