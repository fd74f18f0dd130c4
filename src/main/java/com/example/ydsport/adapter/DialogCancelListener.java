/*
 * Cancels the dialog DialogUtil holds for the adapter's context when the alert button that
 * PraiseHandler shows is clicked.
 */
package com.example.ydsport.adapter;

import android.view.View;

import com.example.ydsport.utils.DialogUtil;

class DialogCancelListener implements View.OnClickListener {
	final PraiseHandler handler;

	DialogCancelListener(PraiseHandler handler1) {
		handler = handler1;
	}

	@Override
	public void onClick(View view) {
		DialogUtil.getDialog(handler.adapter.context).cancel();
	}
}
