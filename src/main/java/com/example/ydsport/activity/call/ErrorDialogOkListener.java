/*
 * OK button for the connection alert shown by ActionListHandler. It closes DialogUtil's dialog for
 * that handler's activity.
 */
package com.example.ydsport.activity.call;

import android.view.View;

import com.example.ydsport.utils.DialogUtil;

class ErrorDialogOkListener implements View.OnClickListener
{
	final ActionListHandler owner;

	ErrorDialogOkListener(ActionListHandler owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		DialogUtil.getDialog(owner.activity).cancel();
	}
}
