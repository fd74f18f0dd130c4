/*
 * Runs on a worker thread: fetches the given URL through ApiClient and posts the raw response
 * string to the activity's mainHandler, which handles it on that handler's thread.
 */
package com.example.ydsport.activity.cf;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

class ActivityRequestTask implements Runnable {
    final  CFSingleActivity activity;
    private final String url;

    ActivityRequestTask(final CFSingleActivity activity, final String requestUrl) {
        this.activity = activity;
        url = requestUrl;
    }

    public void run() {
        String responseJson = ApiClient.sendPublicRequest(activity, url);
        Message msg = activity.mainHandler.obtainMessage();
        msg.obj = responseJson;
        activity.mainHandler.sendMessage(msg);
    }
}
