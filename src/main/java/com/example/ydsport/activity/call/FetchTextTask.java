/*
 * Background runnable that fetches match detail for its request parameter through ApiClient. It
 * posts the reply string to ActionNiMingDisAct's loadHandler, which parses it on the handler's
 * thread.
 */
package com.example.ydsport.activity.call;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

class FetchTextTask implements Runnable {
    /**
     * Set once in the constructor and passed unchanged to fetchMatchDetail.
     */
    private final String requestParam;
    final ActionNiMingDisAct activity;


    public void run() {
          String s = ApiClient.fetchMatchDetail(requestParam, activity);
          Message msg1 = activity.loadHandler.obtainMessage();
           msg1.obj=s;
           activity.loadHandler.sendMessage(msg1);
}

    FetchTextTask(ActionNiMingDisAct owner, String s) {
    	activity = owner;
        requestParam = s;
    }
}
