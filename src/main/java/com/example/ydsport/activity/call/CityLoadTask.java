/*
 * Background task that fetches the city list and passes the raw response to the activity's
 * handler.
 */
package com.example.ydsport.activity.call;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

/**
 * 后台请求城市列表（Match.ashx m=16），结果交给 handler
 */
class CityLoadTask implements Runnable {
    final ActionCheckCitiActivity activity;

    CityLoadTask(ActionCheckCitiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String json = ApiClient.sendPublicRequest(activity, ActionCheckCitiActivity.cityUrl);
        // The message is taken from the handler itself, so sendMessage delivers it on the
        // handler's thread.
        Message msg = activity.handler.obtainMessage();
        msg.obj = json;
        activity.handler.sendMessage(msg);
    }
}
