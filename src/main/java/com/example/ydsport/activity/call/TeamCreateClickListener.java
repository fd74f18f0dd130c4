/*
 * Register-now button of the no-team dialog from ActionChoseTeamLoadHandler. It opens the team
 * creation screen and then closes DialogUtil's dialog.
 */
package com.example.ydsport.activity.call;

import android.content.Intent;
import android.view.View;

import com.example.ydsport.activity.me.MeMyTeamCreateAct;
import com.example.ydsport.utils.DialogUtil;

class TeamCreateClickListener implements View.OnClickListener
{
	final ActionChoseTeamLoadHandler owner;

	TeamCreateClickListener(ActionChoseTeamLoadHandler owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(owner.activity, MeMyTeamCreateAct.class);
		owner.activity.startActivity(intent);
		DialogUtil.getDialog(owner.activity).cancel();
	}

}
