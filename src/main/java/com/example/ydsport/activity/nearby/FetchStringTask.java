/*
 * Requests the given URL, prints the raw response, and posts it unparsed, possibly null, to the
 * activity's addFriendHandler as the message object.
 */
package com.example.ydsport.activity.nearby;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

class FetchStringTask implements Runnable {
    final NearbyDetailAct activity;
    private final String url;

    FetchStringTask(NearbyDetailAct activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        String response = ApiClient.sendPublicRequest(activity, url);
        System.out.println("iiiiiiiiiiiiiiiiiiiiiiiiii"+response);
        // obtainMessage returns a Message already targeted at addFriendHandler, so sendMessage
        // needs no separate target.
        Message msg = activity.addFriendHandler.obtainMessage();
        msg.obj = response;
        activity.addFriendHandler.sendMessage(msg);
    }
}
