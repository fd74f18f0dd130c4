/*
 * Receives broadcasts for the screen it was built with: "can" selects a list entry and refreshes
 * the list, and "js" closes the screen.
 */
package com.example.ydsport.activity.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ActionBroadcastReceiver extends BroadcastReceiver {
    final ActionCanActivity activity;

    ActionBroadcastReceiver(ActionCanActivity actionCanActivity) {
        this.activity = actionCanActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The two actions are checked separately, so one intent can only match one of them; any
        // other action is ignored.
        if (intent.getAction().equals("can")) {
            // Bundle.getInt returns 0 when "num" is missing, which would select the first entry.
            activity.position = intent.getExtras().getInt("num");
            activity.adapter.notifyDataSetChanged();
        }
        if (intent.getAction().equals("js")) {
            activity.finish();
        }
    }
}
