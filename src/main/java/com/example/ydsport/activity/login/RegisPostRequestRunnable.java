/*
 * Requests registerPath through ApiClient.fetchWithLocation off the main thread. The reply string
 * is posted unchanged to sendCodeHandler, with the message code left at its default of 0.
 */
package com.example.ydsport.activity.login;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

class RegisPostRequestRunnable implements Runnable {
    final RegisActivity activity;

    RegisPostRequestRunnable(RegisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String res = ApiClient.fetchWithLocation(this.activity, this.activity.registerPath);
        Message msg = this.activity.sendCodeHandler.obtainMessage();
        msg.obj = res;
        this.activity.sendCodeHandler.sendMessage(msg);
    }
}
