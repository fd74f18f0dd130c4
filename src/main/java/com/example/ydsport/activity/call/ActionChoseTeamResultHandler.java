/*
 * Reacts to the outcome of a team delete. It first closes the loading dialog if it is showing.
 * Code 10010 reports success, clears the chosen team and reloads the list. Code 10011 toasts the
 * message carried in msg.obj.
 */
package com.example.ydsport.activity.call;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ActionChoseTeamResultHandler extends Handler
{
	final ActionChoseTeamActivity activity;

	ActionChoseTeamResultHandler(ActionChoseTeamActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		if(activity.loadingDialog != null && activity.loadingDialog.isShowing())
		{
			activity.loadingDialog.dismiss();
		}
		switch(msg.what)
		{
			case 10010:
			{
				Toast.makeText(activity.activity, "删除成功", Toast.LENGTH_SHORT).show();
				// The selection is cleared because the deleted team may have been the chosen one.
				activity.teamName = "";
				activity.teamId = 0;
				activity.requestTeamList();
			}
				break;
			case 10011:
			{
				String msgTip = (String)msg.obj;
				Toast.makeText(activity.activity, msgTip, Toast.LENGTH_SHORT).show();
			}
				break;
		}
	}
}
