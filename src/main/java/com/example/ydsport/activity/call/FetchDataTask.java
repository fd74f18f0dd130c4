/*
 * Fetches the given URL on a background thread and posts the raw reply to the activity's
 * secondHandler, carrying the caller's int along with it.
 */
package com.example.ydsport.activity.call;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

class FetchDataTask implements Runnable {
    final ActionCanActivity activity;
    private final String requestUrl;
    private final int messageWhat;

    FetchDataTask(ActionCanActivity actionCanActivity, String str, int i) {
        this.activity = actionCanActivity;
        this.requestUrl = str;
        this.messageWhat = i;
    }

    @Override
    public void run() {
        String json = ApiClient.sendPublicRequest(activity, requestUrl);
        Message msg = activity.secondHandler.obtainMessage();
        msg.obj = json;
        // The int goes in arg1, not what; SignupHandler reads arg1 as the list position.
        msg.arg1 = messageWhat;
        activity.secondHandler.sendMessage(msg);
    }
}
