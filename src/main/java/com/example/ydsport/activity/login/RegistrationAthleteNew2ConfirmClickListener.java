/*
 * Click handler that cancels the dialog DialogUtil.getDialog returns for the screen's context;
 * confirming does nothing more than close that dialog.
 */
package com.example.ydsport.activity.login;

import android.view.View;

import com.example.ydsport.utils.DialogUtil;

class RegistrationAthleteNew2ConfirmClickListener implements View.OnClickListener {
    final RegistrationAthleteNew2 host;

    RegistrationAthleteNew2ConfirmClickListener(RegistrationAthleteNew2 activity) {
        this.host = activity;
    }

    @Override
    public void onClick(View view) {
        DialogUtil.getDialog(this.host.context).cancel();
    }
}
