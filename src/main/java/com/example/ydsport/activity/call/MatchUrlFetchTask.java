/*
 * Background runnable that builds the m=15 match query for the current actionData id and stores it
 * in the activity's flagValue. It sends the query with ApiClient and posts the reply string to
 * signListHandler.
 */
package com.example.ydsport.activity.call;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.AppConfig;

class MatchUrlFetchTask implements Runnable {
    final ActionNiMingDisAct activity;

    MatchUrlFetchTask(ActionNiMingDisAct owner) {
    	activity = owner;
	}

	public void run() {
        // Example: with baseUrl B and id 7, the URL is B/match/Match.ashx?m=15&matchId=7.
        activity.flagValue = (new StringBuilder()).append(AppConfig.baseUrl).append("/match/Match.ashx?").append("m=15").append("&matchId=").toString() + activity.actionData.getId();
        String s = ApiClient.sendPublicRequest(activity, activity.flagValue);
        Message msg1 = activity.signListHandler.obtainMessage();
        msg1.obj = s;
        activity.signListHandler.sendMessage(msg1);
    }
}
