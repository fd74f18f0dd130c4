/*
 * Fetches the sign-up list for the match of ActionMySignActivity and posts the raw reply to the
 * activity's listHandler for parsing.
 */
package com.example.ydsport.activity.call;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.AppConfig;

class MySignLoadRunnable implements Runnable
{
    final ActionMySignActivity owner;

    MySignLoadRunnable(ActionMySignActivity actionmysignactivity)
    {
        super();
        owner = actionmysignactivity;
    }

    public void run()
    {
        // mode 1 uses the full match API, otherwise the lite one
        if(com.example.ydsport.utils.Application_ttd.getInstance().matchType == 1)
            owner.orderNumber = (new StringBuilder(String.valueOf(AppConfig.baseUrl))).append("/match/Match.ashx?").append("m=15").append("&matchId=").append(owner.actionData.getId()).toString();
        else
            owner.orderNumber = (new StringBuilder(String.valueOf(AppConfig.baseUrl))).append("/Match/MatchLite.ashx?").append("m=31").append("&matchId=").append(owner.actionData.getId()).toString();
        // owner.orderNumber now holds the URL: with baseUrl B and match id 7, matchType 1 gives
        // B/match/Match.ashx?m=15&matchId=7 and any other type gives
        // B/Match/MatchLite.ashx?m=31&matchId=7.
        String s = ApiClient.sendPublicRequest(owner, owner.orderNumber);
        // The message is queued on listHandler, so the reply is handled on that handler's thread.
        Message message = owner.listHandler.obtainMessage();
        message.obj = s;
        owner.listHandler.sendMessage(message);
    }
}
