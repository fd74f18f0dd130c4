/*
 * Fetches the activity's matchUrl and hands the raw response to errorHandler in msg.obj. Parsing
 * then happens on the thread that handler runs on.
 */
package com.example.ydsport.activity.call;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

class LoadDataRunnable implements Runnable
{
	final ActionDisActivity activity;

	LoadDataRunnable(ActionDisActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{

		String response = ApiClient.fetchMatchData(activity, activity.matchUrl);
		Message message = activity.errorHandler.obtainMessage();
		message.obj = response;
		activity.errorHandler.sendMessage(message);
	}
}
