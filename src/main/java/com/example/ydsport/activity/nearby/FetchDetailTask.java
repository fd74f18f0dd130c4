/*
 * Requests the detail URL and posts the raw response, which may be null, to the activity's
 * detailHandler; this task does no parsing itself.
 */
package com.example.ydsport.activity.nearby;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

class FetchDetailTask implements Runnable {
    final NearbyDetailAct activity;
    private final String url;

    FetchDetailTask(NearbyDetailAct activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        String response = ApiClient.sendPublicRequest(activity, url);
        Message msg = activity.detailHandler.obtainMessage();
        msg.obj = response;
        activity.detailHandler.sendMessage(msg);
    }
}
