/*
 * Sends a delete request for the team at a list position and reports back to firstHandler. It
 * sends 10010 when RtCode is 1. Otherwise it sends 10011 with the server's Msg, or with a fixed
 * failure text if the reply is not JSON. ActionChoseTeamResultHandler handles both codes.
 */
package com.example.ydsport.activity.call;

import android.os.Message;

import com.example.ydsport.bean.ActionTeamDto;
import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.AppConfig;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteTeamRunnable implements Runnable
{
	private final int position;
	final ActionChoseTeamActivity activity;

	DeleteTeamRunnable(ActionChoseTeamActivity activity, int position)
	{
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void run()
	{
		// The team is read from teamList when run, so the position must still be valid in the list
		// at that time.
		String path = AppConfig.baseUrl + "/Match/Team.ashx?m=3&team_id=" + ((ActionTeamDto)activity.teamList.get(position)).getTeamId();
		String json = ApiClient.fetchMatchData(activity.activity, path);
		try
		{
			JSONObject jsonObject = new JSONObject(json);
			// optInt gives 0 when RtCode is missing, so such a reply takes the failure branch.
			int rtCode = jsonObject.optInt("RtCode");
			String msgTip = jsonObject.optString("Msg");
			if(rtCode == 1)
			{

				activity.firstHandler.sendEmptyMessage(10010);
			} else
			{
				Message message = new Message();
				message.what = 10011;
				message.obj = msgTip;
				activity.firstHandler.sendMessage(message);
			}

		} catch(JSONException e)
		{
			e.printStackTrace();
			// A reply that new JSONObject cannot parse lands here and is reported as a failed
			// delete.
			Message message = new Message();
			message.what = 10011;
			message.obj = "删除失败";
			activity.firstHandler.sendMessage(message);
		}

	}
}
