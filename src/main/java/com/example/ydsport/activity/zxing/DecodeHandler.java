/*
 * Decodes preview frames on the decode thread's looper. A DECODE message carries the frame bytes
 * in obj, with width in arg1 and height in arg2, as PreviewFrameCallback sends them; QUIT stops
 * the looper. Each decode posts exactly one reply, success or failure, to the activity's
 * CaptureHandler, which keeps the one-frame-at-a-time loop going.
 */
package com.example.ydsport.activity.zxing;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Hashtable;

/**
 * 解码线程上的 Handler：把一帧预览（NV21，前 width*height 字节为亮度）的取景框部分交给 zxing，
 * 结果发回界面的 CaptureHandler
 */
final class DecodeHandler extends Handler {

	static final int DECODE = 1;
	static final int QUIT = 2;

	private final MipcaActivityCapture activity;
	private final MultiFormatReader multiFormatReader;

	DecodeHandler(MipcaActivityCapture activity, Hashtable<DecodeHintType, Object> hints) {
		this.activity = activity;
		multiFormatReader = new MultiFormatReader();
		multiFormatReader.setHints(hints);
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case DECODE:
			decode((byte[]) message.obj, message.arg1, message.arg2);
			break;
		case QUIT:
			Looper.myLooper().quit();
			break;
		}
	}

	private void decode(byte[] data, int width, int height) {
		// 取景框：画面中央的正方形，边长为短边的 3/4
		int side = Math.min(width, height) * 3 / 4;
		// For a 640x480 frame, side is 360, so the crop starts at (140, 60) and spans 360x360.
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height,
				(width - side) / 2, (height - side) / 2, side, side);
		Result rawResult = null;
		try {
			rawResult = multiFormatReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
		} catch (ReaderException re) {
			// 这一帧里没有可识别的码
		} finally {
			// reset in finally clears the reader's state after every attempt, whether it succeeded
			// or not.
			multiFormatReader.reset();
		}
		if (rawResult != null) {
			Message.obtain(activity.handler, CaptureHandler.DECODE_SUCCEEDED, rawResult).sendToTarget();
		} else {
			Message.obtain(activity.handler, CaptureHandler.DECODE_FAILED).sendToTarget();
		}
	}
}
