/*
 * Receives a Baidu location fix, saves it on the shared app object and reloads the activity's list
 * from that position.
 */
package com.example.ydsport.activity.call;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.example.ydsport.utils.LogUtils;

public class ActionLocationListener implements BDLocationListener {
    final ActionActivity activity;

    public ActionLocationListener(ActionActivity actionActivity) {
        this.activity = actionActivity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // The list is emptied, and its adapter told, even when the location is null. In that case
        // nothing is reloaded.
        activity.actionList.clear();
        activity.actionAdapter.notifyDataSetChanged();
        if (location != null) {
            // Kept as strings on the app object, where RequestDataTask reads them for
            // fetchNearbyMatches.
            activity.app.latitude = String.valueOf(location.getLatitude());
            activity.app.longitude = String.valueOf(location.getLongitude());
            LogUtils.printDebug(new StringBuilder(String.valueOf(location.getLatitude())).append("DDDDDDDDDDD").toString());
            LogUtils.printDebug(new StringBuilder(String.valueOf(location.getLongitude())).append("EEEEEEEEE").toString());
            // Runs only when there is a fix, so the list cleared above stays empty without one.
            activity.loadActions();
        }
    }
}
