/*
 * Broadcast receiver for MeCheckProjectTActivity. On the "xgname" action it requests the m=28
 * endpoint for the current scheduleId through requestData. Intents with any other action are
 * ignored.
 */
package com.example.ydsport.activity.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.ydsport.utils.AppConfig;

class ReloadProjectReceiver extends BroadcastReceiver {
    final MeCheckProjectTActivity activity;

    ReloadProjectReceiver(MeCheckProjectTActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("xgname")) {
            this.activity.requestData(String.valueOf(AppConfig.baseUrl) + "/Match/Professional.ashx?m=28" + "&schedu_id=" + this.activity.scheduleId);
        }
    }
}
