/*
 * Worker-thread fetch of one order's details by orderNum. It posts the body to the activity's
 * handler for main-thread handling.
 */
package com.example.ydsport.activity.me;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

class MoneyOrderFetchTask implements Runnable{
    MoneyOrderFetchTask(final MeMyMoneyAll activity) {
        this.activity=activity;
    }
    final MeMyMoneyAll activity;
    @Override
    public void run() {
        // orderNum is read when the task runs, not when it is built.
        String JSON_RES = ApiClient
                .fetchMatchData(
                        activity,
                        "http://api.sportsclub.example/match/Match.ashx?m=211&orderNum="
                                + activity.orderNum);
        Message msg = activity.handler.obtainMessage();
        msg.obj = JSON_RES;
        activity.handler.sendMessage(msg);
    }
}
