/*
 * Closes the scanner without calling setResult, so the caller receives RESULT_CANCELED and no
 * data.
 */
package com.example.ydsport.activity.zxing;

import android.view.View;

/**
 * 返回：不带结果关闭扫描
 */
final class CaptureBackListener implements View.OnClickListener {

	final MipcaActivityCapture activity;

	CaptureBackListener(MipcaActivityCapture activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
