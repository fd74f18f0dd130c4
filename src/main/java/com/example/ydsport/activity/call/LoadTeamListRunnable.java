/*
 * Requests the team list and sends the raw response to secondHandler in msg.obj. obtainMessage
 * takes a pooled Message already targeted at that handler.
 */
package com.example.ydsport.activity.call;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.AppConfig;

class LoadTeamListRunnable implements Runnable
{
	final ActionChoseTeamActivity activity;

	LoadTeamListRunnable(ActionChoseTeamActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		String path = AppConfig.baseUrl + "/Match/Team.ashx?m=2";
		String response = ApiClient.fetchMatchData(activity, path);
		Message message = activity.secondHandler.obtainMessage();
		message.obj = response;
		activity.secondHandler.sendMessage(message);
	}
}
