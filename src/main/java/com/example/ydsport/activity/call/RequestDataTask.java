/*
 * Requests the nearby match list on a background thread and posts the raw reply to the activity's
 * loadHandler.
 */
package com.example.ydsport.activity.call;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.LogUtils;

class RequestDataTask implements Runnable {
    final ActionActivity activity;

    RequestDataTask(ActionActivity actionActivity) {
        this.activity = actionActivity;
    }

    @Override
    public void run() {
        // Every argument is read when the thread runs. Coordinates come from the app object filled
        // in by ActionLocationListener; paging, the three filter indexes, the city and the keyword
        // come from the activity.
        String json = ApiClient.fetchNearbyMatches(activity, activity.app.latitude, activity.app.longitude, activity.pageIndex, activity.gameStyleIndex, activity.smIndex, activity.jifenIndex, activity.app.cityId, activity.searchKeyword);
        LogUtils.printDebug("========request============" + json);
        Message msg = activity.loadHandler.obtainMessage();
        // Only obj is set, so the handler gets no position or request code.
        msg.obj = json;
        activity.loadHandler.sendMessage(msg);
    }
}
