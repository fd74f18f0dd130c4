/*
 * Runnable meant for a worker thread: it fetches signUrl through ApiClient.sendPublicRequest, then
 * posts the raw reply string to dataHandler so the parsing happens on that handler's thread.
 */
package com.example.ydsport.activity.call;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

/**
 * 后台请求未支付报名的价格（signUrl，m=34 或 m=29），结果交给 dataHandler
 */
class SignRequestTask implements Runnable {
    final ActionMySignActivity activity;

    SignRequestTask(ActionMySignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String json = ApiClient.sendPublicRequest(activity, activity.signUrl);
        // obtainMessage takes a pooled message already targeted at dataHandler; what stays 0 and
        // only obj carries the reply.
        Message msg = activity.dataHandler.obtainMessage();
        msg.obj = json;
        activity.dataHandler.sendMessage(msg);
    }
}
