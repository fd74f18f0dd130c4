/*
 * Refreshes the wallet list when a broadcast with action "addmoney" arrives, asking the activity
 * to load from page 0; any other action is ignored.
 */
package com.example.ydsport.activity.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class AddMoneyReceiver extends BroadcastReceiver {

    final MeMoyActivity activity;

    AddMoneyReceiver(MeMoyActivity memoyactivity) {
        super();
        activity = memoyactivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("addmoney")) {
            activity.loadData(0);
        }
    }

}
