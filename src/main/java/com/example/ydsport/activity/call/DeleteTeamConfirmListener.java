/*
 * Confirm button of the delete-team dialog. It asks the team activity to delete the team at the
 * long-pressed position, then closes the dialog.
 */
package com.example.ydsport.activity.call;

import android.view.View;

import com.example.ydsport.utils.DialogUtil;

class DeleteTeamConfirmListener implements View.OnClickListener
{
	final TeamLongClickListener owner;
	/**
	 * Row index captured when the long press happened, not recomputed on click.
	 */
	private final int position;

	DeleteTeamConfirmListener(TeamLongClickListener owner, int position)
	{
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v)
	{
		owner.activity.deleteTeam(position);
		DialogUtil.getDialog(owner.activity.activity).cancel();
	}

}
