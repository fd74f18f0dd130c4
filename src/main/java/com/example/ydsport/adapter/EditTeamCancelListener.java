/*
 * Closes the dialog returned by DialogUtil.getDialog for the adapter's context when the cancel
 * button of the edit-team confirmation is pressed.
 */
package com.example.ydsport.adapter;

import android.view.View;

import com.example.ydsport.utils.DialogUtil;

class EditTeamCancelListener implements android.view.View.OnClickListener {

	final EditTeamClickListener parent;

	EditTeamCancelListener(EditTeamClickListener parent) {
		this.parent = parent;
	}

	public void onClick(View v) {
		DialogUtil.getDialog(this.parent.adapter.context).cancel();
	}
}
