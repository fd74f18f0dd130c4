/*
 * Background task that fetches the group draw from the activity's groupDrawUrl and posts the raw
 * response to its handler.
 */
package com.example.ydsport.activity.me;

import android.os.Message;
import com.example.ydsport.utils.ApiClient;

/**
 * 取抽签分组
 */
class LoadGroupDrawTask implements Runnable {
	final MeMatchGroupDrawAct activity;

	LoadGroupDrawTask(MeMatchGroupDrawAct activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String result = ApiClient.sendPublicRequest(activity, activity.groupDrawUrl);
		Message msg = activity.handler.obtainMessage();
		// 1 marks the draw; the same handler also gets 3 from LoadMatchInfoTask and 4 from
		// LoadRoundEnrollsTask.
		msg.what = 1;
		msg.obj = result;
		activity.handler.sendMessage(msg);
	}
}
