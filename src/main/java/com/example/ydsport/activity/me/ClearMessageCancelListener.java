/*
 * Negative button of the clear dialog; it takes no action, so messageList, messageDtos and the
 * saved file stay unchanged.
 */
package com.example.ydsport.activity.me;

import android.content.DialogInterface;

// 删除取消
class ClearMessageCancelListener implements DialogInterface.OnClickListener {
    ClearMessageCancelListener(AllMessageReceiver owner) {
        this.owner = owner;
    }

    final AllMessageReceiver owner;

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
