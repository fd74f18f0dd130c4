/*
 * ActionCallback that opens the camera for the RegistrationAthleteNew screen through
 * ActivityUtil.openCamera whenever its onAction is called.
 */
package com.example.ydsport.activity.login;

import com.example.ydsport.bean.ActionCallback;
import com.example.ydsport.utils.ActivityUtil;

class RegistrationAthleteNewSendCallback implements ActionCallback {
    final RegistrationAthleteNew host;

    RegistrationAthleteNewSendCallback(RegistrationAthleteNew activity) {
        this.host = activity;
    }

    @Override
    public void onAction() {
        ActivityUtil.openCamera(this.host);
    }
}
