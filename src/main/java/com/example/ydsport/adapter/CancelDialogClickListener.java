/*
 * When the view is clicked, cancels the dialog that DialogUtil.getDialog returns for the context
 * of the owning ActionResultHandler's adapter.
 */
package com.example.ydsport.adapter;

import android.view.View;

import com.example.ydsport.utils.DialogUtil;

class CancelDialogClickListener implements View.OnClickListener {
	
	final ActionResultHandler owner;

	CancelDialogClickListener(ActionResultHandler owner) {
		this.owner = owner;
	}

	public void onClick(View v) {
		DialogUtil.getDialog(owner.adapter.context).cancel();

	}
}
