/*
 * Negative button of the add-friend dialog; it does nothing, and the dialog closes on its own when
 * clicked.
 */
package com.example.ydsport.activity.me;

import android.content.DialogInterface;

// 添加好友取消
class AddFriendCancelListener implements DialogInterface.OnClickListener {
    AddFriendCancelListener(AllMessageItemClickListener owner) {
        this.owner = owner;
    }

    final AllMessageItemClickListener owner;

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
