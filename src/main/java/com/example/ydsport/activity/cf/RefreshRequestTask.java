/*
 * Worker-thread fetch of requestUrl whose raw response is posted to activity.listHandler, unlike
 * ActivityRequestTask, which targets mainHandler.
 */
package com.example.ydsport.activity.cf;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

class RefreshRequestTask implements Runnable {
    final  CFSingleActivity activity;
   private  final String requestUrl;

    RefreshRequestTask(final CFSingleActivity activity, final String url) {
        this.activity = activity;
        requestUrl = url;
    }

    public void run() {
        String responseBody = ApiClient.sendPublicRequest(activity, requestUrl);
        Message msg = activity.listHandler.obtainMessage();
        msg.obj = responseBody;
        activity.listHandler.sendMessage(msg);
    }
}
