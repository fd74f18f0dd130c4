package com.example.ydsport.wxapi;

import android.widget.Toast;

/**
 * 在发起分享的线程上提示分享结果
 */
class QqShareResultRunnable implements Runnable {
	final QqShareHelper helper;

	QqShareResultRunnable(QqShareHelper helper) {
		this.helper = helper;
	}

	@Override
	public void run() {
		Toast.makeText(helper.context, helper.resultText, Toast.LENGTH_SHORT).show();
	}
}
