/*
 * Background runnable that requests ActionProjectDetailActivity's matchUrl through ApiClient and
 * posts the reply string to the activity's handler, which parses it on the handler's thread.
 */
package com.example.ydsport.activity.call;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

class ProjectFetchTask implements Runnable {
    final ActionProjectDetailActivity activity;

    ProjectFetchTask(ActionProjectDetailActivity owner) {
    	activity = owner;
	}

	public void run() {
		String s = ApiClient.sendPublicRequest(activity, activity.matchUrl);
        Message msg1 = activity.handler.obtainMessage();
        msg1.obj = (Object)s;
        activity.handler.sendMessage(msg1);
    }
}
