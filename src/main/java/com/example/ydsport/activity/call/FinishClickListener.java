/*
 * Finishes ActionChoseTeamActivity when the attached view is tapped.
 */
package com.example.ydsport.activity.call;

import android.view.View;

class FinishClickListener implements View.OnClickListener
{
	final ActionChoseTeamActivity activity;

	FinishClickListener(ActionChoseTeamActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.finish();

	}
}
