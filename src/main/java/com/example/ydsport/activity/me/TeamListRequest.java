/*
 * Fetches the activity's requestUrl on the calling thread. It posts the response, which may be
 * null, to the activity's handler in a message whose what is 0.
 */
package com.example.ydsport.activity.me;

import android.os.Message;
import com.example.ydsport.utils.ApiClient;

/**
 * 取我的代表队
 */
class TeamListRequest implements Runnable {
	final MeMyTeamListAct activity;

	TeamListRequest(MeMyTeamListAct activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String result = ApiClient.sendPublicRequest(activity, activity.requestUrl);
		Message msg = activity.handler.obtainMessage();
		msg.obj = result;
		activity.handler.sendMessage(msg);
	}
}
