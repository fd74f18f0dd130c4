/*
 * Background task that loads the next page of friends and posts the raw response to friendHandler.
 */
package com.example.ydsport.activity.call;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

/**
 * 加载更多好友：从已有条数开始取下一页，结果交给 friendHandler
 */
class FriendPageTask implements Runnable {
    final ActionUnRealNameSingUpChooseFriendListAct activity;

    FriendPageTask(ActionUnRealNameSingUpChooseFriendListAct activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The offset is the number of friends already loaded: with 20 in the list, it asks for
        // index=20. The list is read from this worker thread.
        String strResult = ApiClient.sendPublicRequest(activity, activity.friendUrl + "&index=" + activity.friendList.size());
        Message msg = activity.friendHandler.obtainMessage();
        msg.obj = strResult;
        activity.friendHandler.sendMessage(msg);
    }
}
