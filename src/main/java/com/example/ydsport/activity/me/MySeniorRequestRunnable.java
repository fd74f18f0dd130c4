/*
 * Fetches the URL given at construction through ApiClient, then posts the raw reply text unchecked
 * to the senior handler, as the object of a message taken from the handler's pool.
 */
package com.example.ydsport.activity.me;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

class MySeniorRequestRunnable implements Runnable {
    final MeMySeniorActivity seniorAct;
    private final String url;

    MySeniorRequestRunnable(MeMySeniorActivity seniorAct, String url) {
        this.seniorAct = seniorAct;
        this.url = url;
    }

    @Override
    public void run() {
        String result = ApiClient.sendPublicRequest(seniorAct, url);
        Message msg = seniorAct.handler.obtainMessage();
        msg.obj = result;
        seniorAct.handler.sendMessage(msg);
    }
}
