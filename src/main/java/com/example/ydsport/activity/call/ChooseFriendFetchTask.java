/*
 * Fetches the given url through ApiClient on the calling thread and passes the raw reply string,
 * unparsed, to the activity's responseHandler.
 */
package com.example.ydsport.activity.call;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

class ChooseFriendFetchTask implements Runnable {
    final ActionUnRealNameSingUpChooseFriendListAct activity;
    private final String url;

    ChooseFriendFetchTask(ActionUnRealNameSingUpChooseFriendListAct activity,
                          String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        String strResult = ApiClient.sendPublicRequest(activity, url);
        // obtainMessage binds the message to responseHandler, so the reply is handled on that
        // handler's thread, where UI changes are allowed.
        Message msg = activity.responseHandler.obtainMessage();
        msg.obj = strResult;
        activity.responseHandler.sendMessage(msg);
    }
}
