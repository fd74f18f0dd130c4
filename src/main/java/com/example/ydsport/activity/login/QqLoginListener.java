/*
 * Receives the outcome of a Tencent login UI. On completion, the response object goes unchanged
 * with what 0 to wxLoginHandler, and an AvatarLoadThread starts with it; error and cancel
 * callbacks do nothing.
 */
package com.example.ydsport.activity.login;

import android.os.Message;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class QqLoginListener implements IUiListener {
	final LoginActivity login;

	QqLoginListener(LoginActivity login) {
		this.login = login;
	}

	@Override
	public void onError(UiError arg0) {
	}

	@Override
	public void onComplete(Object response) {
		Message msg = new Message();
		msg.obj = response;
		msg.what = 0;
		login.wxLoginHandler.sendMessage(msg);

		// Processes the rest of the response off the UI thread
		new AvatarLoadThread(this, response).start();

	}

	@Override
	public void onCancel() {
	}

}
