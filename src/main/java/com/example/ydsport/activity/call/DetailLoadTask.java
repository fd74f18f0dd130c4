/*
 * Background task that fetches match data for the activity and posts the raw JSON to uiHandler.
 */
package com.example.ydsport.activity.call;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

/**
 * 点击赛事后查询当前用户的报名资格（Match.ashx m=0），结果交给 uiHandler
 */
class DetailLoadTask implements Runnable {
    final ActionActivity activity;

    DetailLoadTask(ActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String json = ApiClient.fetchMatchData(activity);
        Message msg = activity.uiHandler.obtainMessage();
        msg.obj = json;
        activity.uiHandler.sendMessage(msg);
    }
}
