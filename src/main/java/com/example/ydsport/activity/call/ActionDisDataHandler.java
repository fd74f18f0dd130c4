/*
 * Turns the signed-projects response for a match into the activity's summary. It shows the match
 * logo, parses the response into actionDataList and writes one line per project whose MPCId is
 * zero or more. It uses appState.signedCount as a scratch counter for the total. When that count
 * is zero it disables payment. Afterwards it resets the counter, sets loadMode to 1 and chains
 * loadMySignList. A parse failure closes the dialog and shows a connection alert whose button uses
 * ActionDisErrorCancelListener.
 */
package com.example.ydsport.activity.call;

import android.os.Handler;
import android.os.Message;

import com.example.ydsport.R;
import com.example.ydsport.bean.ActionDataDto;
import com.example.ydsport.utils.DialogUtil;
import com.example.ydsport.utils.ImageLoader2;
import com.example.ydsport.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ActionDisDataHandler extends Handler
{
	final ActionDisActivity activity;

	ActionDisDataHandler(ActionDisActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		// The logo is set before parsing, so it appears even when the response is bad.
		ImageLoader2.displayImage(activity.logoView, activity.actionData.getUrl());
		String response = (String)msg.obj;
		try
		{
			JSONObject jsonData = new JSONObject(response);
			if(Integer.parseInt(jsonData.getString("RtCode")) >= 0)
			{
				// The list is cleared and refilled in place, so the adapter keeps the same list
				// object.
				activity.actionDataList.clear();
				activity.actionDataList.addAll(activity.parseActionList(response));
				LogUtils.printDebug("GGGGGGGGG" + activity.actionDataList.size());
				activity.projectView.setText("");

				for(int i = 0; i < activity.actionDataList.size(); i++)
				{
					// Example: entries with MPCId -1, 0 and 5 give a count of 2. The 0 entry is
					// printed with the (代报) suffix, the 5 entry with plain spacing, and the -1
					// entry is skipped.
					if(Integer.parseInt(((ActionDataDto)activity.actionDataList.get(i)).getMPCId()) > 0
							|| Integer.parseInt(((ActionDataDto)activity.actionDataList.get(i)).getMPCId()) == 0)
					{
						activity.appState.signedCount = activity.appState.signedCount + 1;
						if(Integer.parseInt(((ActionDataDto)activity.actionDataList.get(i)).getMPCId()) == 0)
						{
							activity.projectView.append(((ActionDataDto)activity.actionDataList.get(i)).getName() + " (代报)" + '\n');
						} else
						{
							activity.projectView.append(((ActionDataDto)activity.actionDataList.get(i)).getName() + "  " + '\n');
						}
					}

				}

				if(activity.appState.signedCount == 0)
				{
					activity.projectView.append("你还没有报名");
					activity.payButton.setEnabled(false);
					activity.payButton.setBackgroundResource(R.drawable.graybg);
					activity.moneyView.setText("0.0元");
				}

				activity.pronumView.setText("已报项目:  " + activity.appState.signedCount + "项");
				// Reset so the next response starts counting from zero, because the counter lives
				// in shared app state.
				activity.appState.signedCount = 0;
				activity.adapter.notifyDataSetChanged();
				activity.loadMode = 1;
				activity.loadMySignList();
			}

		} catch(JSONException e)
		{
			e.printStackTrace();
			DialogUtil.getDialog(activity).cancel();
			DialogUtil.showAlert(activity, activity.getResources().getString(R.string.connectwarn), activity.getResources()
					.getString(R.string.allright), new ActionDisErrorCancelListener(this));
		}

	}
}
