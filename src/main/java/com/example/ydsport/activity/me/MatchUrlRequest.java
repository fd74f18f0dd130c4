/*
 * Background task that requests the bill list from a fixed endpoint. It posts the raw response
 * string to MyMoney's handler through a pooled message whose what stays at 0.
 */
package com.example.ydsport.activity.me;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

/**
 * 获取账单请求任务
 */
class MatchUrlRequest implements Runnable {
	private final MyMoney activity;
	
	MatchUrlRequest(MyMoney activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		String httpUrl = "http://phoneapi.sports.example/match/Match.ashx?m=26";
		String result = ApiClient.sendPublicRequest(activity, httpUrl);
		Message msg = activity.handler.obtainMessage();
		msg.obj = result;
		activity.handler.sendMessage(msg);
	}
}
