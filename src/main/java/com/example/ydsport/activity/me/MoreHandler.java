/*
 * Ends the refreshing state of MeMatchActivity's list on any message, whatever its what or
 * payload.
 */
package com.example.ydsport.activity.me;

import android.os.Handler;
import android.os.Message;

/**
 * 收起刷新/加载提示
 */
class MoreHandler extends Handler {
	final MeMatchActivity activity;

	MoreHandler(MeMatchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.listView.onRefreshComplete();
	}
}
