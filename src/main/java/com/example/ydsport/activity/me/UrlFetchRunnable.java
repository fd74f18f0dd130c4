/*
 * When run, sends a request to the URL given at construction through ApiClient and posts the
 * returned string, in msg.obj, to the score activity's uiHandler.
 */
package com.example.ydsport.activity.me;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

// 后台线程网络请求
class UrlFetchRunnable implements Runnable {
    final MeActionTeamInScore scoreActivity;

    UrlFetchRunnable(MeActionTeamInScore activity, String url) {
        this.scoreActivity = activity;
        this.url = url;
    }

    private final String url;

    @Override
    public void run() {
        String result = ApiClient.sendPublicRequest(scoreActivity, url);

        Message msg = scoreActivity.uiHandler.obtainMessage();
        msg.obj = result;
        scoreActivity.uiHandler.sendMessage(msg);
    }
}
