/*
 * Dispatches two UI signals for ActionDisActivity. A message with what 1 ends the list view's
 * refresh state. What 1001 opens a confirm dialog whose buttons either cancel or share the match.
 */
package com.example.ydsport.activity.call;

import android.os.Handler;
import android.os.Message;

import com.example.ydsport.utils.DialogUtil;

class ActionDisHandler extends Handler
{
	final ActionDisActivity activity;

	ActionDisHandler(ActionDisActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		if(msg.what == 1)
		{
			activity.listView.onRefreshComplete();
		} else if(msg.what == 1001)
		{
			DialogUtil.showConfirm(activity, "告诉你的好友", "取消", "确定", new FriendNoticeCancelListener(this), new ShareMatchClickListener(this));

		}
	}
}
