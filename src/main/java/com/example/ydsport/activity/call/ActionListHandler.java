/*
 * Applies a list response to ActionActivity. It always dismisses the loading dialog first. On
 * RtCode 1 it replaces or appends the parsed actions depending on paging, refreshes the adapter,
 * and toasts when nothing is found. Bad JSON shows a connection alert that ErrorDialogOkListener
 * closes.
 */
package com.example.ydsport.activity.call;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.ydsport.R;
import com.example.ydsport.utils.DialogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class ActionListHandler extends Handler
{
	final ActionActivity activity;

	ActionListHandler(ActionActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		activity.loadingHelper.dismissDialog();
		String response = (String)msg.obj;
		try
		{
			JSONObject jonData = new JSONObject(response);
			if(jonData.getInt("RtCode") == 1)
			{

				// With loadingMore 1 the list is cleared only for page 1, so later pages append;
				// for example, pageIndex 3 adds to what is already there. Any other loadingMore
				// value replaces the list.
				if(activity.loadingMore == 1)
				{
					if(activity.pageIndex == 1)
					{
						activity.actionList.clear();
					}

				} else
				{
					activity.actionList.clear();

				}
				activity.actionList.addAll(activity.parseActions(response));
				activity.actionAdapter.notifyDataSetChanged();
				activity.actionList.size();

				// The empty check looks at the whole list, so a later page that adds nothing shows
				// no toast while earlier items remain.
				if(activity.actionList.size() == 0)
				{
					Toast.makeText(activity, "未搜索到相关内容", Toast.LENGTH_LONG).show();
				}
			}

		} catch(JSONException e)
		{
			e.printStackTrace();
			DialogUtil.showAlert(activity, activity.getResources().getString(R.string.connectwarn), activity.getResources()
					.getString(R.string.allright), new ErrorDialogOkListener(this));
		}
	}
}
