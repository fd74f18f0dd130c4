/*
 * Button listener for the connection alert raised by ActionDisDataHandler. It reaches the activity
 * through that handler and cancels DialogUtil's dialog.
 */
package com.example.ydsport.activity.call;

import android.view.View;

import com.example.ydsport.utils.DialogUtil;

class ActionDisErrorCancelListener implements View.OnClickListener
{
	final ActionDisDataHandler owner;

	ActionDisErrorCancelListener(ActionDisDataHandler owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		DialogUtil.getDialog(owner.activity).cancel();
	}
}
