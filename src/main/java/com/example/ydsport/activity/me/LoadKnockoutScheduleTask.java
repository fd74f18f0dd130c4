/*
 * Background task that fetches the first knockout round from the activity's scheduleUrl and posts
 * the raw response to the player-change activity's handler, tagged what 1.
 */
package com.example.ydsport.activity.me;

import android.os.Message;
import com.example.ydsport.utils.ApiClient;

/**
 * 取淘汰赛首轮对阵
 */
class LoadKnockoutScheduleTask implements Runnable {
	final MeMatchKnockoutChangePlayersAct activity;

	LoadKnockoutScheduleTask(MeMatchKnockoutChangePlayersAct activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String result = ApiClient.sendPublicRequest(activity, activity.scheduleUrl);
		Message msg = activity.handler.obtainMessage();
		msg.what = 1;
		msg.obj = result;
		activity.handler.sendMessage(msg);
	}
}
