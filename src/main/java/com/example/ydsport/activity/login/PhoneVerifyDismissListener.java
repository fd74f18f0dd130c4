/*
 * Click handler for PhoneVerifyHandler's alert; it cancels the dialog DialogUtil holds for the
 * phone screen, which stays open.
 */
package com.example.ydsport.activity.login;

import android.view.View;

import com.example.ydsport.utils.DialogUtil;

class PhoneVerifyDismissListener implements View.OnClickListener {
    final PhoneVerifyHandler handler;
    PhoneVerifyDismissListener(PhoneVerifyHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
       DialogUtil.getDialog(handler.activity).cancel();
    }
}
