/*
 * Runnable that performs the blocking ApiClient.sendPublicRequest for one URL and posts the raw
 * response string to MeCheckProjectTActivity's handler, so it belongs on a worker thread.
 */
package com.example.ydsport.activity.me;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

class FetchResponseTask implements Runnable {
    final MeCheckProjectTActivity activity;
    private final String url;

    FetchResponseTask(MeCheckProjectTActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        String response = ApiClient.sendPublicRequest(this.activity, this.url);
        // obtainMessage ties the message to that handler; the response travels in obj only, and
        // what keeps its default.
        Message msg = this.activity.handler.obtainMessage();
        msg.obj = response;
        this.activity.handler.sendMessage(msg);
    }
}
