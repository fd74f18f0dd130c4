package com.example.ydsport.activity.login;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

/**
 * Sends query through ApiClient.sendPublicRequest. The raw reply string goes unchanged to emailResultHandler
 * as msg.obj.
 */
class SendEmailRequestTask implements Runnable {
    final RePassWordActivity activity;
    private final String query;

    SendEmailRequestTask(RePassWordActivity activity, String query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    public void run() {
        String result = ApiClient.sendPublicRequest(activity, query);
        Message msg = activity.emailResultHandler.obtainMessage();
        msg.obj = result;
        activity.emailResultHandler.sendMessage(msg);
    }
}
