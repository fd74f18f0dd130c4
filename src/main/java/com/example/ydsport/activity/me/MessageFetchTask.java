/*
 * Worker-thread fetch for the message screen. It requests url, then posts the body to the
 * activity's handler without setting msg.what.
 */
package com.example.ydsport.activity.me;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

class MessageFetchTask implements Runnable {
    MessageFetchTask(final MeMyMessageActivity activity,String url) {
        this.activity=activity;
        this.url=url;
    }
    final MeMyMessageActivity activity;
    private final String url;
    @Override
    public void run() {
        String JSON_RES = ApiClient.fetchMatchData(activity, url);
        Message msg = activity.handler.obtainMessage();
        msg.obj = JSON_RES;
        activity.handler.sendMessage(msg);
    }
}
