/*
 * Cancel button of the update dialog: dismisses the dialog and closes the activity without sending
 * the upgrade broadcast, so no download starts.
 */
package com.example.ydsport.service;

import android.view.View;

import com.example.ydsport.utils.DialogUtil;

class UpdateCancelListener implements View.OnClickListener {
	final UpdateAct activity;

	UpdateCancelListener(final UpdateAct updateAct){
		this.activity = updateAct;
	}

	@Override
	public void onClick(final View v){
		DialogUtil.getDialog(this.activity.activity).cancel();
		this.activity.finish();
	}

}
