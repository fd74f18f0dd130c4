package com.example.ydsport.view;

import android.app.Activity;
import android.view.View;

/**
 * 建立时分秒选择对话框，从给定的时、分、秒开始。
 */
public class DialogBuilder {
	private final ProgressDialog2 dialog;

	public DialogBuilder(Activity activity, int hour, int minute, int second) {
		dialog = new ProgressDialog2(activity, hour, minute, second);
	}

	public DialogBuilder setTitle(String title) {
		dialog.titleView.setText(title);
		return this;
	}

	public DialogBuilder setNegativeButton(String text, View.OnClickListener listener) {
		dialog.setButton(dialog.negativeButton, text, listener);
		return this;
	}

	public DialogBuilder setPositiveButton(String text, View.OnClickListener listener) {
		dialog.setButton(dialog.positiveButton, text, listener);
		return this;
	}

	public ProgressDialog2 create() {
		return dialog;
	}
}
