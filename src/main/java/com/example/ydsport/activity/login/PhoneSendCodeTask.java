/*
 * Carries one prepared query and forwards the request's reply to the phone screen's code handler
 * for parsing.
 */
package com.example.ydsport.activity.login;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

/**
 * Sends query through ApiClient.sendPublicRequest. The raw reply string goes to codeHandler as msg.obj.
 */
class PhoneSendCodeTask implements Runnable {
    final RePhoneActivity activity;

    /**
     * Set at construction, so each run repeats the same request.
     */
    private final String query;

    PhoneSendCodeTask(RePhoneActivity activity, String query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    public void run() {
        String result = ApiClient.sendPublicRequest(activity, query);
        // obtainMessage ties the message to codeHandler, so sendMessage queues it on that
        // handler's thread.
        Message msg = activity.codeHandler.obtainMessage();
        msg.obj = result;
        activity.codeHandler.sendMessage(msg);
    }
}
