/*
 * Starts RegistraGetCameraPhotoAct with the int extra is_reg_self set to 1, then closes the dialog
 * returned by DialogUtil.getDialog for hostActivity.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.view.View;

import com.example.ydsport.activity.login.RegistraGetCameraPhotoAct;
import com.example.ydsport.utils.DialogUtil;

class OpenSelfRegistrationListener implements View.OnClickListener {
    final MeMainActivity activity;

    OpenSelfRegistrationListener(MeMainActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        Intent intent = new Intent(this.activity.hostActivity, RegistraGetCameraPhotoAct.class);
        intent.putExtra("is_reg_self", 1);
        this.activity.startActivity(intent);
        // The cancel comes after startActivity, so the dialog is dismissed only once the
        // registration screen has been requested.
        DialogUtil.getDialog(this.activity.hostActivity).cancel();
    }
}
