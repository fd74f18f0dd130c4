/*
 * Handles decode results on the UI thread. A success goes to handleDecode, and a failure asks for
 * one more preview frame, which keeps the scan loop running.
 */
package com.example.ydsport.activity.zxing;

import android.os.Handler;
import android.os.Message;

import com.google.zxing.Result;

/**
 * 界面线程上的 Handler：识别成功交给界面，失败则再取一帧
 */
final class CaptureHandler extends Handler {

	/**
	 * The values 3 and 4 are kept distinct from DecodeHandler's 1 and 2.
	 */
	static final int DECODE_SUCCEEDED = 3;
	static final int DECODE_FAILED = 4;

	final MipcaActivityCapture activity;

	CaptureHandler(MipcaActivityCapture activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case DECODE_SUCCEEDED:
			activity.handleDecode((Result) message.obj);
			break;
		case DECODE_FAILED:
			activity.requestPreviewFrame();
			break;
		}
	}
}
