/*
 * Background task that fetches activity.url and hands the raw response, possibly empty, to the
 * handler as message 101004. BindPhoneHandler parses it there, so this task does no JSON work.
 */
package com.example.ydsport.activity.me;

import android.os.Message;
import android.util.Log;

import com.example.ydsport.utils.ApiClient;

/**
 * HTTP请求后台任务
 */
class HttpRequestTask implements Runnable {
    private final MyBaseMessageBangDingPhoneNumAct activity;

    HttpRequestTask(MyBaseMessageBangDingPhoneNumAct activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String result = ApiClient.sendPublicRequest(activity.context, activity.url);
        Log.v("tag", "--httpRequest--" + result);
        // obtainMessage takes a pooled Message already targeted at this handler.
        Message msg = activity.handler.obtainMessage();
        msg.obj = result;
        msg.what = 101004;
        activity.handler.sendMessage(msg);
    }
}
