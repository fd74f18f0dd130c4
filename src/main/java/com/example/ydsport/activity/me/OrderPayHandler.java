/*
 * Main-thread handler for the pay-registration reply. It closes the progress dialog first. On 1001
 * it starts MyOrderInfoPrepayTask, on 1002 it toasts the server message, and on 1003 or any other
 * code it shows a network error.
 */
package com.example.ydsport.activity.me;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 支付登记结果：1001 成功后统一下单并调起微信支付；1002 显示 Msg；1003 网络错误
 */
class OrderPayHandler extends Handler {
	final MeMyOrderInfoAct activity;

	OrderPayHandler(MeMyOrderInfoAct activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		if (msg.what == 1001) {
			new MyOrderInfoPrepayTask(activity).execute();
		} else if (msg.what == 1002) {
			Toast.makeText(activity.context, (String) msg.obj, Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity.context, "网络错误", Toast.LENGTH_SHORT).show();
		}
	}
}
