/*
 * Cancel button for the delete-team confirm opened by TeamLongClickListener. It closes
 * DialogUtil's dialog for the team activity's activity field and deletes nothing.
 */
package com.example.ydsport.activity.call;

import android.view.View;

import com.example.ydsport.utils.DialogUtil;

class DeleteTeamCancelListener implements View.OnClickListener
{
	final TeamLongClickListener owner;

	DeleteTeamCancelListener(TeamLongClickListener owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		DialogUtil.getDialog(owner.activity.activity).cancel();
	}

}
