/*
 * Background task that fetches the groups from the seed-setting activity's groupsUrl and posts the
 * raw response to its handler.
 */
package com.example.ydsport.activity.me;

import android.os.Message;
import com.example.ydsport.utils.ApiClient;

/**
 * 取分组
 */
class LoadGroupsTask implements Runnable {
	final MeMatchSetSeedsAct activity;

	LoadGroupsTask(MeMatchSetSeedsAct activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String result = ApiClient.sendPublicRequest(activity, activity.groupsUrl);
		Message msg = activity.handler.obtainMessage();
		// 3 tells this response apart from the teams response, which LoadSeedsTeamsTask sends to
		// the same handler as 1.
		msg.what = 3;
		msg.obj = result;
		activity.handler.sendMessage(msg);
	}
}
