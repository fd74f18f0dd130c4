/*
 * Runnable for a worker thread. It fetches url and posts the response body to the activity's
 * handler, tagged with value as msg.what, so the result is handled on the main thread.
 */
package com.example.ydsport.activity.me;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

class FetchUrlTask implements Runnable {
    FetchUrlTask(final MeMyAllMessageActivity activity, String url, int value) {
        this.activity=activity;
        this.url=url;
        this.value=value;
    }
    final MeMyAllMessageActivity activity;
    private final String url;
    private final int value;

    @Override
    public void run() {
        String JSON_RES = ApiClient.fetchMatchData(activity, url);
        Message msg = activity.handler.obtainMessage();
        msg.obj = JSON_RES;
        msg.what = value;
        activity.handler.sendMessage(msg);
    }
}
