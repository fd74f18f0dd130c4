/*
 * Main-thread handler for MeMainActivity that dismisses the loading dialog on every message. It
 * then acts on what 1001, whose obj is an Integer code: zero shows the not-registered dialog, and
 * any other value opens MySportersMessageAct. Any other what, such as 1002, only closes the
 * dialog.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class MainMessageHandler extends Handler {
    final MeMainActivity activity;

    MainMessageHandler(MeMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (this.activity.loadingDialog != null && this.activity.loadingDialog.isShowing()) {
            this.activity.loadingDialog.dismiss();
        }
        switch (msg.what) {
            case 1001:
                // The cast assumes obj is an Integer, which is what ParseRtCodeTask sends with
                // what 1001.
                if (((Integer) msg.obj).intValue() == 0) {
                    this.activity.showNotRegisteredDialog();
                    return;
                } else {
                    this.activity.startActivity(new Intent(this.activity.hostActivity, MySportersMessageAct.class));
                    return;
                }
            default:
                return;
        }
    }
}
