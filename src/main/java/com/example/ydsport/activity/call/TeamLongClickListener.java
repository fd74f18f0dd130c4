/*
 * Long-pressing a team row opens a delete confirm, and the row position is passed on to
 * DeleteTeamConfirmListener.
 */
package com.example.ydsport.activity.call;

import android.view.View;
import android.widget.AdapterView;

import com.example.ydsport.utils.DialogUtil;

class TeamLongClickListener implements AdapterView.OnItemLongClickListener
{
	final ActionChoseTeamActivity activity;

	TeamLongClickListener(ActionChoseTeamActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, final View view, final int position, long id)
	{
		DialogUtil.showConfirm(activity, "删除该代表队？", "确定", "取消", new DeleteTeamConfirmListener(this, position),
				new DeleteTeamCancelListener(this));
		// Returning true consumes the long press, so no item click follows it.
		return true;
	}

}
