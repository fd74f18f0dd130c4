/*
 * Closes the current DialogUtil dialog for the ActionDisActivity when clicked, and does nothing
 * else.
 */
package com.example.ydsport.activity.call;

import android.view.View;

import com.example.ydsport.utils.DialogUtil;

class ActionDisCancelListener implements View.OnClickListener
{
	final ActionDisActivity activity;

	ActionDisCancelListener(ActionDisActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		DialogUtil.getDialog(activity).cancel();
	}
}
