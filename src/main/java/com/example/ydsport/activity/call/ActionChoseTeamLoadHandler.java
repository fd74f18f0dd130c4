/*
 * Handles the team-list response. On RtCode 1 the activity parses the teams and the list is
 * redrawn. On RtCode 0 a dialog offers to register a team, with its two buttons wired to
 * TeamCreateClickListener and TeamDialogCancelListener.
 */
package com.example.ydsport.activity.call;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.ydsport.utils.DialogUtil;
import com.example.ydsport.utils.ListViewUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ActionChoseTeamLoadHandler extends Handler
{
	final ActionChoseTeamActivity activity;

	ActionChoseTeamLoadHandler(ActionChoseTeamActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		String response = (String)msg.obj;
		System.out.println("--------------response--------------" + response);
		// A null response is dropped with no toast and no dialog.
		if(response != null)
		{
			try
			{
				JSONObject jsonData = new JSONObject(response);

				// RtCode values other than 1 and 0 leave the screen unchanged.
				if(jsonData.getInt("RtCode") == 1)
				{
					activity.parseTeams(response);
					activity.teamAdapter.notifyDataSetChanged();
					// Recomputes the list view's height after the adapter change.
					ListViewUtils.setListViewHeight(activity.teamListView);
				} else if(jsonData.getInt("RtCode") == 0)
				{
					DialogUtil.showConfirm(activity, "您还没有代表队哦", "现在注册", "待会注册", new TeamCreateClickListener(this),
							new TeamDialogCancelListener(this));
				}

			} catch(JSONException e)
			{

				e.printStackTrace();
				// Malformed JSON or a missing RtCode ends up here and shows a load-failure toast.
				Toast.makeText(activity, "数据加载失败", Toast.LENGTH_SHORT).show();
			}
		}

	}
}
