/*
 * Passes one preview frame to the decode thread, with width as arg1, height as arg2 and the bytes
 * as obj, the way DecodeHandler reads them.
 */
package com.example.ydsport.activity.zxing;

import android.hardware.Camera;

/**
 * 一帧预览到达后交给解码线程
 */
final class PreviewFrameCallback implements Camera.PreviewCallback {

	final MipcaActivityCapture activity;

	PreviewFrameCallback(MipcaActivityCapture activity) {
		this.activity = activity;
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		Camera.Size size = camera.getParameters().getPreviewSize();
		activity.decodeThread.getHandler()
				.obtainMessage(DecodeHandler.DECODE, size.width, size.height, data).sendToTarget();
	}
}
