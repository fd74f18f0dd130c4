/*
 * Negative button of the long-press delete dialog; it does nothing, so the record stays in both
 * lists and on disk.
 */
package com.example.ydsport.activity.me;

import android.content.DialogInterface;

// 删除取消
class DeleteMessageCancelListener implements DialogInterface.OnClickListener {
    DeleteMessageCancelListener(AllMessageLongClickListener owner) {
        this.owner = owner;
    }

    final AllMessageLongClickListener owner;

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
