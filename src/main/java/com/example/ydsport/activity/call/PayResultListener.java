/*
 * Payment callback for ActionPayActivity. On success it broadcasts the "pay" action, which
 * PayFinishReceiver and ProjectFinishReceiver use to close their screens and ActionDisReceiver
 * uses to reload its list. Failure and in-progress results are only logged.
 */
package com.example.ydsport.activity.call;

import android.content.Intent;

import com.example.ydsport.utils.LogUtils;

class PayResultListener implements PayCallback {
    final ActionPayActivity activity;

    PayResultListener(ActionPayActivity owner) {
    	activity = owner;
	}

	public void onPaySucceed(String s) {
        LogUtils.printDebug("___________onPaySucceed_____________"+s);
		Intent intentDl = new Intent("pay");
		activity.sendBroadcast(intentDl);
    }

	public void onPayFailed(String s) {
        LogUtils.printDebug("___________onPayFailed_____________"+s);
    }

    public void onPayDealing(String s) {
        LogUtils.printDebug("___________onPayDealing_____________"+s);
    }
}
