/*
 * Picks the match endpoint from the app-wide matchType and stores it in flagValue. It then fetches
 * that endpoint and posts the raw response to dataHandler, which is where it gets parsed.
 */
package com.example.ydsport.activity.call;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;

class LoadMatchUrlRunnable implements Runnable
{
	final ActionDisActivity activity;

	LoadMatchUrlRunnable(ActionDisActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		// matchType 1 selects the full endpoint with m=15; any other value selects the lite
		// endpoint with m=31. Both are keyed by the match id.
		if(Application_ttd.getInstance().matchType == 1)
		{
			// flagValue is written to the shared activity before the fetch, so it holds the
			// address actually requested.
			activity.flagValue = AppConfig.baseUrl + "/match/Match.ashx?" + "m=" + 15 + "&matchId=" + activity.actionData.getId();
		} else
		{
			activity.flagValue = AppConfig.baseUrl + "/Match/MatchLite.ashx?" + "m=" + 31 + "&matchId=" + activity.actionData.getId();
		}

		String response = ApiClient.fetchMatchData(activity, activity.flagValue);
		Message message = activity.dataHandler.obtainMessage();
		message.obj = response;
		activity.dataHandler.sendMessage(message);
	}
}
