/*
 * Background task that fetches a URL given by the caller and posts the raw reply to
 * teamUrlHandler. Unlike TeamFetchTask and TeamListTask, it leaves requestUrl untouched.
 */
package com.example.ydsport.activity.call;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

class TeamUrlTask implements Runnable {
    final ActionTeamActivity activity;
    private final String url;

    TeamUrlTask(ActionTeamActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        String strResult = ApiClient.sendPublicRequest(activity, url);
        Message msg = activity.teamUrlHandler.obtainMessage();
        msg.obj = strResult;
        activity.teamUrlHandler.sendMessage(msg);
    }
}
