/*
 * Button listener for the connection-warning alert that SignUpHandler shows; a click cancels the
 * dialog DialogUtil returns for the adapter's context.
 */
package com.example.ydsport.adapter;

import android.view.View;

import com.example.ydsport.utils.DialogUtil;

class SignUpDismissListener implements View.OnClickListener {
	final SignUpHandler handler;

	SignUpDismissListener(SignUpHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		DialogUtil.getDialog(handler.adapter.context).cancel();
	}
	
}
