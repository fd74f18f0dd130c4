/*
 * Handles the friend-list reply and keeps the current entries unless isRefreshing is set. When
 * isRefreshing is false, the newly parsed friends are appended to the existing list.
 */
package com.example.ydsport.activity.call;

import android.os.Handler;
import android.os.Message;

import com.example.ydsport.utils.LogUtils;

class FriendListHandler extends Handler {
    final ActionUnRealNameSingUpChooseFriendListAct activity;

    FriendListHandler(ActionUnRealNameSingUpChooseFriendListAct activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The dialog is dismissed before parsing, so it closes even if parsing throws.
        activity.loadingDialog.dismissDialog();
        String response = (String) msg.obj;
        LogUtils.printDebug("--------response-------------" + response);
        System.out.println("--------response-------------" + response);
        if (activity.isRefreshing) {
            activity.friendList.clear();
        }
        activity.parseFriends(response);
        activity.friendAdapter.notifyDataSetChanged();
    }
}
