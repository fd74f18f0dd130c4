/*
 * Background task that builds the m=2 team URL, stores it in the activity's requestUrl, fetches it
 * and posts the raw reply to teamFetchHandler.
 */
package com.example.ydsport.activity.call;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.AppConfig;

class TeamFetchTask implements Runnable {
    final ActionTeamActivity activity;

    TeamFetchTask(ActionTeamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // requestUrl is a shared activity field that TeamListTask also writes with its own URL.
        activity.requestUrl = AppConfig.baseUrl + "/Match/Team.ashx?m=2";
        String strResult = ApiClient.sendPublicRequest(activity, activity.requestUrl);
        Message msg = activity.teamFetchHandler.obtainMessage();
        msg.obj = strResult;
        activity.teamFetchHandler.sendMessage(msg);
    }
}
