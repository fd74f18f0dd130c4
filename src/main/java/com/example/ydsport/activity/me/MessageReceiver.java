/*
 * On a meMessage broadcast, shows the loading dialog, empties messageList and reloads messages
 * from requestUrl.
 */
package com.example.ydsport.activity.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// 接受广播
class MessageReceiver extends BroadcastReceiver {
    MessageReceiver(final MeMyMessageActivity activity) {
        this.activity=activity;
    }
    final MeMyMessageActivity activity;
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("meMessage")) {
            activity.loadingDialog.showDialog("");
            activity.messageList.clear();
            activity.loadMessages(activity.requestUrl);
        }
    }
}
