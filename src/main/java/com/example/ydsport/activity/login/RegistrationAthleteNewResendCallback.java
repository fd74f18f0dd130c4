/*
 * ActionCallback that opens the photo album for the RegistrationAthleteNew screen through
 * ActivityUtil.openAlbum whenever its onAction is called.
 */
package com.example.ydsport.activity.login;

import com.example.ydsport.bean.ActionCallback;
import com.example.ydsport.utils.ActivityUtil;

class RegistrationAthleteNewResendCallback implements ActionCallback {
    final RegistrationAthleteNew host;

    RegistrationAthleteNewResendCallback(RegistrationAthleteNew activity) {
        this.host = activity;
    }

    @Override
    public void onAction() {
        ActivityUtil.openAlbum(this.host);
    }
}
