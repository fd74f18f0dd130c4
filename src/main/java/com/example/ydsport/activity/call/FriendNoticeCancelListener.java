/*
 * Cancel button of the tell-your-friends dialog from ActionDisHandler. It only closes DialogUtil's
 * dialog, so nothing is shared.
 */
package com.example.ydsport.activity.call;

import android.view.View;

import com.example.ydsport.utils.DialogUtil;

class FriendNoticeCancelListener implements View.OnClickListener
{
	final ActionDisHandler owner;

	FriendNoticeCancelListener(ActionDisHandler owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		DialogUtil.getDialog(owner.activity).cancel();
	}
}
