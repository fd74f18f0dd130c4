/*
 * Broadcast receiver that logs and then closes ActionProjectDetailActivity when the "pay" action
 * arrives, as sent by PayResultListener after a successful payment; any other action does nothing.
 */
package com.example.ydsport.activity.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.ydsport.utils.LogUtils;

class ProjectFinishReceiver extends BroadcastReceiver {
    final ActionProjectDetailActivity activity;

    ProjectFinishReceiver(ActionProjectDetailActivity owner) {
    	activity = owner;
	}

	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("pay")) {
			LogUtils.printDebug("___________广播__________________________");
			activity.finish();
	}
}
}
