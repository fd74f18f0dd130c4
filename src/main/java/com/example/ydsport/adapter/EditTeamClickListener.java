/*
 * Opens a confirmation dialog for editing a team sign-up, passing this listener and the row
 * position to EditTeamConfirmListener for confirm and to EditTeamCancelListener for cancel.
 */
package com.example.ydsport.adapter;

import android.view.View;

import com.example.ydsport.utils.DialogUtil;

class EditTeamClickListener implements android.view.View.OnClickListener {
	private final int position;
	final CallActionSignAdapter adapter;

	EditTeamClickListener(CallActionSignAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	/**
	 * Both dialog listeners reach the adapter through this listener's adapter field.
	 */
	public void onClick(View v) {
		DialogUtil.showConfirm(this.adapter.context, "修改团体报名信息", "确定", "取消",
				new EditTeamConfirmListener(this, position),
				new EditTeamCancelListener(this));
	}
}
