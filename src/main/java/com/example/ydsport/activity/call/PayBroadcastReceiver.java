/*
 * Broadcast receiver that closes the order page when it receives the "pay" action.
 */
package com.example.ydsport.activity.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 支付完成（"pay"）时关闭确认订单页
 */
class PayBroadcastReceiver extends BroadcastReceiver {
    final ActionMoneyPayActivity activity;

    PayBroadcastReceiver(ActionMoneyPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only "pay" closes the page; any other action is ignored.
        if (intent.getAction().equals("pay")) {
            activity.finish();
        }
    }
}
