/*
 * Fetches reqUrl and passes the raw response string to MeRankCleanActivity's handler.
 */
package com.example.ydsport.activity.me;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

/**
 * 请求任务
 */
class MeRankCleanRequestTask implements Runnable {
    final MeRankCleanActivity activity;
    private final String reqUrl;

    MeRankCleanRequestTask(MeRankCleanActivity meRankCleanActivity, String reqUrl) {
        this.activity = meRankCleanActivity;
        this.reqUrl = reqUrl;
    }

    public void run() {
        String response = ApiClient.sendPublicRequest(this.activity, this.reqUrl);
        // obtainMessage takes a message bound to that handler, and a null response is still sent,
        // to be handled by MeRankCleanResultHandler.
        Message message = this.activity.handler.obtainMessage();
        message.obj = response;
        this.activity.handler.sendMessage(message);
    }
}
