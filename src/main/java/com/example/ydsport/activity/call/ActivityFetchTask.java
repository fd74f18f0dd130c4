/*
 * Runs on a worker thread: fetches the match detail at url through ApiClient and posts the raw
 * response string to the activity's loadHandler, so parsing and UI updates happen on that
 * handler's thread.
 */
package com.example.ydsport.activity.call;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

/**
 * 后台请求 url，并把结果交给 loadHandler
 */
class ActivityFetchTask implements Runnable {
    final ActionDisActivity activity;
    private final String url;

    ActivityFetchTask(ActionDisActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

	@Override
	public void run() {
		String request = ApiClient.fetchMatchDetail(url, activity);

		// The pooled Message already targets loadHandler; the response, which may be null, travels
		// in obj.
		Message msg = activity.loadHandler.obtainMessage();
		msg.obj = request;
		activity.loadHandler.sendMessage(msg);

	}

}
