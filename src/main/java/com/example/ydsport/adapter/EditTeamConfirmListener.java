/*
 * On confirm, closes the dialog and builds the edit-team URL from AppConfig.baseUrl and the MPCId
 * of the signs item at the stored position, then passes it to the adapter's parseTeamAsync.
 */
package com.example.ydsport.adapter;

import android.view.View;

import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.DialogUtil;

class EditTeamConfirmListener implements android.view.View.OnClickListener {
	private final int position;
	final EditTeamClickListener parent;

	EditTeamConfirmListener(EditTeamClickListener parent,
			int position) {
		this.parent = parent;
		this.position = position;
	}

	public void onClick(View v) {
		// The dialog is closed before the request URL is built.
		DialogUtil.getDialog(this.parent.adapter.context).cancel();
		// For MPCId 12 the result is baseUrl followed by "/match/team.ashx?m=9&mpc_id=12".
		String url = new StringBuilder(String.valueOf(AppConfig.baseUrl))
				.append("/match/team.ashx?m=9&mpc_id=")
				.append(this.parent.adapter.signs.get(this.position).getMPCId())
				.toString();
		this.parent.adapter.parseTeamAsync(url);
	}
}
