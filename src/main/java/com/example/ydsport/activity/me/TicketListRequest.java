/*
 * Fetches the activity's requestUrl on the calling thread and posts the response to its handler.
 * The activity's own activity field serves as the request context.
 */
package com.example.ydsport.activity.me;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

/**
 * 取钱包（代金券列表）
 */
class TicketListRequest implements Runnable {
	final MeMyTicketListActivity activity;

	TicketListRequest(MeMyTicketListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String result = ApiClient.sendPublicRequest(activity.activity, activity.requestUrl);
		Message msg = activity.handler.obtainMessage();
		msg.obj = result;
		activity.handler.sendMessage(msg);
	}
}
