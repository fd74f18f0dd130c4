/*
 * Requests codePath through ApiClient.fetchWithLocation on a worker thread. The reply string is
 * posted to registerHandler with the message code left at its default of 0, so the receiving
 * handler tells replies apart by which handler got them, not by code.
 */
package com.example.ydsport.activity.login;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.LogUtils;

class RegisLoggedRequestRunnable implements Runnable {
    final RegisActivity activity;

    RegisLoggedRequestRunnable(RegisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String res = ApiClient.fetchWithLocation(this.activity, this.activity.codePath);
        LogUtils.printDebug("----------request---------------" + res);
        Message msg = this.activity.registerHandler.obtainMessage();
        msg.obj = res;
        this.activity.registerHandler.sendMessage(msg);
    }
}
