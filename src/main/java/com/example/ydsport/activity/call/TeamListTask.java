/*
 * Background task that builds the m=8 team URL, stores it in the shared requestUrl, fetches it and
 * posts the raw reply to teamListHandler.
 */
package com.example.ydsport.activity.call;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.AppConfig;

class TeamListTask implements Runnable {
    final ActionTeamActivity activity;

    TeamListTask(ActionTeamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.requestUrl = AppConfig.baseUrl + "/Match/team.ashx?m=8";
        String strResult = ApiClient.sendPublicRequest(activity, activity.requestUrl);
        Message msg = activity.teamListHandler.obtainMessage();
        msg.obj = strResult;
        activity.teamListHandler.sendMessage(msg);
    }
}
