/*
 * Decoding worker: the constructor turns the requested formats, character set and result-point
 * callback into ZXing decode hints, and run() gives this thread a Looper with a DecodeHandler
 * bound to it. getHandler() blocks on a one-count latch until run() has created that handler. The
 * latch also makes the handler field written in run() visible to the waiting thread.
 */
package com.example.ydsport.activity.zxing;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultPointCallback;

import java.util.Hashtable;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

/**
 * This thread does all the heavy lifting of decoding the images.
 */
final class DecodeThread extends Thread{

	private final MipcaActivityCapture activity;
	private final Hashtable<DecodeHintType, Object> decodeHints;
	private Handler handler;
	private final CountDownLatch handlerReadyLatch;

	DecodeThread(MipcaActivityCapture activity,
			Vector<BarcodeFormat> decodeFormats, String characterSet,
			ResultPointCallback resultPointCallback) {

		this.activity = activity;
		handlerReadyLatch = new CountDownLatch(1);
		decodeHints = new Hashtable<DecodeHintType, Object>(3);

		// Null or empty formats fall back to the combined ONE_D, QR Code and Data Matrix format
		// sets from DecodeFormats.
		if (decodeFormats == null || decodeFormats.isEmpty()) {
			decodeFormats = new Vector<BarcodeFormat>();


				decodeFormats.addAll(DecodeFormats.ONE_D_FORMATS);
				decodeFormats.addAll(DecodeFormats.QR_CODE_FORMATS);
				decodeFormats.addAll(DecodeFormats.DATA_MATRIX_FORMATS);

		}

		decodeHints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);

		if (characterSet != null) {
			decodeHints.put(DecodeHintType.CHARACTER_SET, characterSet);
		}
		// Hashtable rejects null values, so a null resultPointCallback makes this put throw
		// NullPointerException.
		decodeHints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK,
				resultPointCallback);

	}

	Handler getHandler() {
		try {
			// An interrupt ends the wait early, and the method then returns whatever handler
			// holds: null if run() has not set it yet.
			handlerReadyLatch.await();
		} catch (InterruptedException ie) {
		}
		return handler;
	}

	@Override
	public void run() {
		Looper.prepare();
		handler = new DecodeHandler(activity, decodeHints);
		handlerReadyLatch.countDown();
		Looper.loop();
	}

}
