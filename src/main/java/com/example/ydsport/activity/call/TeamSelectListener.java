/*
 * Single-choice team picker. A tap sets the flag on the tapped team and clears it on all others,
 * then stores that team's name and id in the activity as the current choice.
 */
package com.example.ydsport.activity.call;

import android.view.View;
import android.widget.AdapterView;

import com.example.ydsport.bean.ActionTeamDto;
import com.example.ydsport.utils.ListViewUtils;

class TeamSelectListener implements AdapterView.OnItemClickListener
{
	final ActionChoseTeamActivity activity;

	TeamSelectListener(ActionChoseTeamActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{

		// Every row is visited, so the adapter refresh and height fix run once per team. With
		// three teams and a tap on row 1, the flags become false, true, false.
		for(int i = 0; i < activity.teamList.size(); i++)
		{
			if(i == position)
			{
				((ActionTeamDto)activity.teamList.get(i)).setFlag(true);
				activity.teamAdapter.notifyDataSetChanged();
				ListViewUtils.setListViewHeight(activity.teamListView);
			} else
			{
				((ActionTeamDto)activity.teamList.get(i)).setFlag(false);
				activity.teamAdapter.notifyDataSetChanged();
				ListViewUtils.setListViewHeight(activity.teamListView);
			}
		}
		// These are the fields ActionChoseTeamResultHandler resets to empty and 0 after a delete.
		activity.teamName = ((ActionTeamDto)activity.teamList.get(position)).getTeamName();
		activity.teamId = ((ActionTeamDto)activity.teamList.get(position)).getTeamId();

	}
}
