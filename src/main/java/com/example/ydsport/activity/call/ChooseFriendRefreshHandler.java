/*
 * Handler that ends the friend list's pull-to-refresh when it receives message code 1, the code
 * the delay tasks send. Any other code is ignored.
 */
package com.example.ydsport.activity.call;

import android.os.Handler;
import android.os.Message;

class ChooseFriendRefreshHandler extends Handler {
    final ActionUnRealNameSingUpChooseFriendListAct activity;

    ChooseFriendRefreshHandler(ActionUnRealNameSingUpChooseFriendListAct activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            activity.friendListView.onRefreshComplete();
        }
    }
}
