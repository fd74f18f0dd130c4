/*
 * Handles the friend-list reply on the handler's thread by replacing friendList with freshly
 * parsed entries, redrawing the adapter and dismissing the loading dialog.
 */
package com.example.ydsport.activity.call;

import android.os.Handler;
import android.os.Message;

import com.example.ydsport.utils.LogUtils;

class ChooseFriendResponseHandler extends Handler {
    final ActionUnRealNameSingUpChooseFriendListAct activity;

    ChooseFriendResponseHandler(ActionUnRealNameSingUpChooseFriendListAct activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        String response = (String) msg.obj;
        LogUtils.printDebug("--------response-------------" + response);
        // Clearing before parsing makes each reply replace the list instead of adding to it.
        activity.friendList.clear();
        activity.parseFriends(response);
        activity.friendAdapter.notifyDataSetChanged();
        activity.loadingDialog.dismissDialog();
    }
}
