/*
 * Later button of the no-team dialog from ActionChoseTeamLoadHandler. It only closes DialogUtil's
 * dialog.
 */
package com.example.ydsport.activity.call;

import android.view.View;

import com.example.ydsport.utils.DialogUtil;

class TeamDialogCancelListener implements View.OnClickListener
{
	final ActionChoseTeamLoadHandler owner;

	TeamDialogCancelListener(ActionChoseTeamLoadHandler owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		DialogUtil.getDialog(owner.activity).cancel();
	}

}
