/*
 * Fetches one page of wallet records on a worker thread and posts the raw response, possibly
 * empty, to the activity's handler. For example, pageIndex 2 requests baseUrl +
 * "/user/wallet.ashx?m=2&index=2".
 */
package com.example.ydsport.activity.me;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.AppConfig;

class WalletPageLoader implements Runnable {

    final MeMoyActivity activity;

    private final int   pageIndex;

    WalletPageLoader(MeMoyActivity memoyactivity, int i) {
        activity = memoyactivity;
        pageIndex = i;
    }

    @Override
    public void run() {
        String url = AppConfig.baseUrl + "/user/wallet.ashx?m=2" + "&index=" + pageIndex;
        String res = ApiClient.sendPublicRequest(activity, url);
        // The handler clears the list only when the activity's own pageIndex is 0; it does not
        // look at this task's pageIndex field.
        Message msg = activity.handler.obtainMessage();
        msg.obj = res;
        activity.handler.sendMessage(msg);
    }
}
