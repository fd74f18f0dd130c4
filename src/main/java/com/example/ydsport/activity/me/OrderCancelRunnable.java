/*
 * Background job that asks the server to cancel the current order, found by appending its bill id
 * to cancelUrl, and reports the outcome to the activity's handler.
 */
package com.example.ydsport.activity.me;

import org.json.JSONException;
import org.json.JSONObject;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

/**
 * 取消订单：RtCode 1 发 1001（Msg），否则 1002（Msg），网络或解析错误 1003
 */
class OrderCancelRunnable implements Runnable {
	final MeMyOrderInfoAct activity;

	OrderCancelRunnable(MeMyOrderInfoAct activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String result = ApiClient.sendPublicRequest(activity.context, activity.cancelUrl + "&billid=" + activity.orderInfo.getBillId());
		try {
			JSONObject json = new JSONObject(result);
			// Both outcomes carry Msg as obj; a missing RtCode reads as 0 and goes to 1002.
			Message msg = activity.handler.obtainMessage(json.optInt("RtCode") == 1 ? 1001 : 1002, json.optString("Msg"));
			activity.handler.sendMessage(msg);
		} catch (JSONException e) {
			activity.handler.sendEmptyMessage(1003);
		}
	}
}
