/*
 * Background runnable that sends the URL held in ActionPayActivity.pendingTag and posts the reply
 * string to the activity's handler. pendingTag must be set before the thread starts.
 */
package com.example.ydsport.activity.call;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

class PayUrlFetchTask implements Runnable {
    final ActionPayActivity activity;

    PayUrlFetchTask(ActionPayActivity owner) {
    	activity = owner;
	}

	public void run() {
    	String s = ApiClient.sendPublicRequest(activity, activity.pendingTag);
    	Message msg1 = activity.handler.obtainMessage();
        msg1.obj = (Object)s;
        activity.handler.sendMessage(msg1);
    }
}
