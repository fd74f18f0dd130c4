/*
 * Any message, whatever its what, makes the sign-in screen call loadData again.
 */
package com.example.ydsport.activity.me;

import android.os.Handler;
import android.os.Message;

/**
 * 签到成功后重新加载报名列表
 */
class SignDataHandler extends Handler {
	final MeMySignActivity activity;

	SignDataHandler(MeMySignActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.loadData();
	}
}
