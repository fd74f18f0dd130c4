/*
 * Button listener for the refusal alert that SignupResultHandler shows; a click cancels
 * DialogUtil's dialog and sets the adapter's needsRefresh flag so the list is reloaded.
 */
package com.example.ydsport.adapter;

import android.view.View;

import com.example.ydsport.utils.DialogUtil;

class SignupResultDismissListener implements View.OnClickListener {
	final SignupResultHandler handler;

	SignupResultDismissListener(SignupResultHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		DialogUtil.getDialog(handler.adapter.context).cancel();	
		handler.adapter.needsRefresh=true;
		}
		
}
