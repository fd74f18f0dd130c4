/*
 * Click handler for VerifyCodeHandler's refusal alert; it cancels the dialog DialogUtil holds for
 * the reset screen, which stays open.
 */
package com.example.ydsport.activity.login;

import android.view.View;

import com.example.ydsport.utils.DialogUtil;

class VerifyDismissListener implements View.OnClickListener {
    final VerifyCodeHandler handler;
    VerifyDismissListener(VerifyCodeHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
       DialogUtil.getDialog(handler.activity).cancel();
    }
}
