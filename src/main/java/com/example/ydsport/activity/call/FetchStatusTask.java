/*
 * Fetches the activity's current url on a background thread and posts the raw reply to
 * thirdHandler, with the given int in what.
 */
package com.example.ydsport.activity.call;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

class FetchStatusTask implements Runnable {
    final ActionCanActivity activity;
    private final int messageWhat;

    FetchStatusTask(ActionCanActivity actionCanActivity, int i) {
        this.activity = actionCanActivity;
        this.messageWhat = i;
    }

    @Override
    public void run() {
        // The url field is read when the task runs, not when it is created.
        String json = ApiClient.sendPublicRequest(activity, activity.url);
        Message msg = activity.thirdHandler.obtainMessage();
        msg.obj = json;
        msg.what = messageWhat;
        activity.thirdHandler.sendMessage(msg);
    }
}
