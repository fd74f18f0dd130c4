/*
 * Confirm button of the update dialog: broadcasts the upgrade action with the activity's version,
 * which ServiceActionReceiver turns into a download. It then dismisses the dialog and closes the
 * activity.
 */
package com.example.ydsport.service;

import android.content.Intent;
import android.view.View;

import com.example.ydsport.utils.DialogUtil;

class UpdateConfirmListener implements View.OnClickListener {
	final UpdateAct activity;

	UpdateConfirmListener(final UpdateAct updateAct){
		this.activity = updateAct;
	}

	@Override
	public void onClick(final View v){
		Intent startIntent = new android.content.Intent("com.ydsport.action.upgrade.client");
		startIntent.putExtra("YDVersion", this.activity.version);
		this.activity.sendBroadcast(startIntent);
		DialogUtil.getDialog(this.activity.activity).cancel();
		this.activity.finish();
	}

}
