/*
 * Worker-thread wallet fetch. It requests the wallet endpoint under AppConfig.baseUrl and posts
 * the body to the activity's handler for main-thread handling.
 */
package com.example.ydsport.activity.me;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.AppConfig;

// 获取钱包
class WalletFetchTask implements Runnable {
    WalletFetchTask(final MeMyMoyActivity activity) {
        this.activity=activity;
    }

    final MeMyMoyActivity activity;

    @Override
    public void run() {
        String url = AppConfig.baseUrl
                + "/User/Wallet.ashx?m=1";
        String JSON_RES = ApiClient.fetchMatchData(activity, url);
        Message msg = activity.handler.obtainMessage();
        msg.obj = JSON_RES;
        activity.handler.sendMessage(msg);
    }
}
