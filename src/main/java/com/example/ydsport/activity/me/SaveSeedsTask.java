/*
 * Background request that calls saveUrl and posts the raw reply to the seed screen's handler with
 * what 2, which is the code SeedsHandler uses for a save reply.
 */
package com.example.ydsport.activity.me;

import android.os.Message;
import com.example.ydsport.utils.ApiClient;

/**
 * 保存种子
 */
class SaveSeedsTask implements Runnable {
	final MeMatchSetSeedsAct activity;

	SaveSeedsTask(MeMatchSetSeedsAct activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String result = ApiClient.sendPublicRequest(activity, activity.saveUrl);
		Message msg = activity.handler.obtainMessage();
		msg.what = 2;
		msg.obj = result;
		activity.handler.sendMessage(msg);
	}
}
