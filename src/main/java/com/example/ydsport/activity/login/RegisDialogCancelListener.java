/*
 * Cancels the dialog that DialogUtil returns for RegisResultHandler's activity. RegisResultHandler
 * attaches this listener as the button action of its error alert.
 */
package com.example.ydsport.activity.login;

import android.view.View;

import com.example.ydsport.utils.DialogUtil;

class RegisDialogCancelListener implements View.OnClickListener {
    final RegisResultHandler handler;

    RegisDialogCancelListener(RegisResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        DialogUtil.getDialog(handler.activity).cancel();
    }
}
