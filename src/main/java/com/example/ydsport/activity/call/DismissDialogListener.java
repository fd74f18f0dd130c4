/*
 * Cancels the dialog that DialogUtil holds for the handler's activity; EnrollResultHandler uses it
 * to close its connection warning.
 */
package com.example.ydsport.activity.call;

import android.view.View;

import com.example.ydsport.utils.DialogUtil;

class DismissDialogListener implements View.OnClickListener {
    final EnrollResultHandler handler;

    DismissDialogListener(EnrollResultHandler enrollResultHandler) {
        this.handler = enrollResultHandler;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.getDialog(handler.activity).cancel();
    }
}
