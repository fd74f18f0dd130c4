/*
 * Click handler for SubmitResultHandler's connection alert; it cancels the dialog DialogUtil holds
 * for the reset screen without closing the screen.
 */
package com.example.ydsport.activity.login;

import android.view.View;

import com.example.ydsport.utils.DialogUtil;

class SubmitErrorListener implements View.OnClickListener {
    final SubmitResultHandler handler;
    SubmitErrorListener(SubmitResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
       DialogUtil.getDialog(handler.activity).cancel();
    }
}
