/*
 * Background task that fetches group members and advancement marks from the choose-next-players
 * activity's groupsUrl and posts the raw response to its handler, tagged what 1.
 */
package com.example.ydsport.activity.me;

import android.os.Message;
import com.example.ydsport.utils.ApiClient;

/**
 * 取各组成员与晋级标记
 */
class LoadGroupsThread implements Runnable {
	final MeMatchChooseNextPlayersAct activity;

	LoadGroupsThread(MeMatchChooseNextPlayersAct activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String result = ApiClient.sendPublicRequest(activity, activity.groupsUrl);
		Message msg = activity.handler.obtainMessage();
		msg.what = 1;
		msg.obj = result;
		activity.handler.sendMessage(msg);
	}
}
