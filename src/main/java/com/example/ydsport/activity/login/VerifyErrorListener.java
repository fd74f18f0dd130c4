/*
 * Click handler for VerifyCodeHandler's connection alert; it cancels the reset screen's dialog
 * from DialogUtil and leaves the screen as it is.
 */
package com.example.ydsport.activity.login;

import android.view.View;

import com.example.ydsport.utils.DialogUtil;

class VerifyErrorListener implements View.OnClickListener {
    final VerifyCodeHandler handler;
    VerifyErrorListener(VerifyCodeHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.getDialog(handler.activity).cancel();
    }
}
