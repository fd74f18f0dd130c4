/*
 * Payment result callback for the order-info screen. Success broadcasts cancel_order_success;
 * failure and pending states are only logged.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;

import com.example.ydsport.activity.call.PayCallback;
import com.example.ydsport.utils.LogUtils;

class OrderPayCallback implements PayCallback {

    OrderPayCallback(MeMyOrderInfoAct act) {
        this.activity = act;
    }

    private final MeMyOrderInfoAct activity;

    @Override
    public void onPaySucceed(String msg) {
        LogUtils.printDebug("___________onPaySucceed_____________" + msg);

        // This sends the same action as OrderInfoHandler's 1001 case, so receivers of it react to
        // a paid order as to a cancelled one.
        activity.sendBroadcast(new Intent("cancel_order_success"));


    }

    @Override
    public void onPayFailed(String msg) {
        LogUtils.printDebug("___________onPayFailed_____________" + msg);
    }

    @Override
    public void onPayDealing(String msg) {
        LogUtils.printDebug("___________onPayDealing_____________" + msg);
    }
}
