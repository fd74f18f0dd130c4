package com.example.ydsport.wxapi;

import android.os.Message;

/**
 * 后台线程：把准备好的分享参数交回界面线程去分享
 */
class QqShareRunnable implements Runnable {
	final QqShareHelper helper;

	QqShareRunnable(QqShareHelper helper) {
		this.helper = helper;
	}

	@Override
	public void run() {
		Message msg = helper.uiHandler.obtainMessage(0, helper.pendingBundle);
		helper.uiHandler.sendMessage(msg);
	}
}
