/*
 * Fluent builder around a ProgressDialog2 that is created in the constructor. Setters change the
 * dialog's title and button texts directly and store the listeners; create() returns that same
 * dialog. Both buttons send their clicks here. Each click goes to the matching listener, or
 * dismisses the dialog when that listener is null.
 */
package com.example.ydsport.view;

import android.app.Activity;
import android.view.View;

/**
 * 生成时长选择对话框 ProgressDialog2；按钮的监听为 null 时只关闭对话框
 */
public class DialogBuilder implements View.OnClickListener {

	private final ProgressDialog2 dialog;
	private View.OnClickListener negativeListener;
	private View.OnClickListener positiveListener;

	public DialogBuilder(Activity activity, int hour, int minute, int second) {
		dialog = new ProgressDialog2(activity, hour, minute, second);
		dialog.negativeButton.setOnClickListener(this);
		dialog.positiveButton.setOnClickListener(this);
	}

	public DialogBuilder setTitle(String title) {
		dialog.titleView.setText(title);
		return this;
	}

	public DialogBuilder setNegativeButton(String text, View.OnClickListener listener) {
		dialog.negativeButton.setText(text);
		negativeListener = listener;
		return this;
	}

	public DialogBuilder setPositiveButton(String text, View.OnClickListener listener) {
		dialog.positiveButton.setText(text);
		positiveListener = listener;
		return this;
	}

	public ProgressDialog2 create() {
		return dialog;
	}

	@Override
	public void onClick(View v) {
		// Any view other than the positive button, including the negative button, uses the
		// negative listener.
		View.OnClickListener listener = v == dialog.positiveButton ? positiveListener : negativeListener;
		if (listener != null) {
			// A supplied listener must dismiss the dialog itself; only the null case dismisses
			// here.
			listener.onClick(v);
		} else {
			dialog.dismiss();
		}
	}
}
