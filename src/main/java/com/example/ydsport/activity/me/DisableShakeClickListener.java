/*
 * Click handler that hides the update tip, clears the application's connected flag and asks
 * AppUpdater for the version, with the activity's updateListener receiving the result.
 */
package com.example.ydsport.activity.me;

import android.view.View;

import com.example.ydsport.service.AppUpdater;
import com.example.ydsport.utils.Application_ttd;

class DisableShakeClickListener implements View.OnClickListener {
    final MySetAct activity;

    DisableShakeClickListener(MySetAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // INVISIBLE: the tip keeps its space while the version check runs.
        activity.updateTip.setVisibility(View.INVISIBLE);
        // Cleared before fetchVersion is called, so the fetch begins with the flag set to false.
        Application_ttd.getInstance().setConnected(false);
        AppUpdater.getInstance().fetchVersion(true, activity.updateListener);
    }
}
