/*
 * Button listener for the alert SignUpHandler shows when a sign-up is refused; a click cancels the
 * dialog DialogUtil returns for the adapter's context.
 */
package com.example.ydsport.adapter;

import android.view.View;

import com.example.ydsport.utils.DialogUtil;

class SignUpErrorDismissListener implements View.OnClickListener {
	final SignUpHandler handler;

	SignUpErrorDismissListener(SignUpHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		DialogUtil.getDialog(handler.adapter.context).cancel();
	}
	
}
