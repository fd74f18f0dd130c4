/*
 * Payment result callback for the pay page: all three outcomes are logged with the response. Only
 * success sends a "pay" broadcast, which RefreshReceiver answers by reloading the action list.
 */
package com.example.ydsport.activity.call;

import android.content.Intent;

import com.example.ydsport.utils.LogUtils;

/**
 * PayCallback 实现：支付成功/失败/处理中都记录日志，成功后发送 "pay" 广播。
 */
class PayResultCallback implements PayCallback {
    final ActionMoneyPayActivity activity;

    PayResultCallback(ActionMoneyPayActivity activity) { this.activity = activity; }

	@Override
	public void onPaySucceed(String response) {
		
		LogUtils.printDebug("___________onPaySucceed_____________"+response);
		//	广播发送
		Intent intent =new Intent("pay");
        activity.sendBroadcast(intent);
	}

	@Override
	public void onPayFailed(String response) {
		LogUtils.printDebug("___________onPayFailed_____________"+response);
	}

	@Override
	public void onPayDealing(String response) {
		LogUtils.printDebug("___________onPayDealing_____________"+response);
	}

}
