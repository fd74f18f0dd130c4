/*
 * Behaves like NewPwdWatcher: after each edit it calls ResetPasswardAct.updateButtonState, and the
 * before and during callbacks do nothing.
 */
package com.example.ydsport.activity.me;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入变化后刷新修改按钮的状态
 */
class OldPwdWatcher implements TextWatcher {
	final ResetPasswardAct activity;

	OldPwdWatcher(ResetPasswardAct activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.updateButtonState();
	}
}
