/*
 * Cancels the dialog that DialogUtil.getDialog returns for the adapter's context; the
 * ProveResultHandler is held only to reach that context.
 */
package com.example.ydsport.adapter;

import android.view.View;

import com.example.ydsport.utils.DialogUtil;

/**
 * 重试对话框的取消按钮点击监听器
 */
class RetryCancelListener implements View.OnClickListener {

	final ProveResultHandler handler;

	RetryCancelListener(ProveResultHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		DialogUtil.getDialog(handler.adapter.context).cancel();
	}
}
