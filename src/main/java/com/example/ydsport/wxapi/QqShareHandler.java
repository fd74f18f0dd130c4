package com.example.ydsport.wxapi;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 在界面线程调用 QQ 分享
 */
class QqShareHandler extends Handler {
	final QqShareHelper helper;

	QqShareHandler(QqShareHelper helper) {
		super(Looper.getMainLooper());
		this.helper = helper;
	}

	@Override
	public void handleMessage(Message msg) {
		helper.doShare((Bundle) msg.obj);
	}
}
