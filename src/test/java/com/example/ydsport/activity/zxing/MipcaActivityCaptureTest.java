/*
 * Pushes a synthetic camera preview frame holding a QR code into the scan activity and checks that
 * the decoded text comes back as the activity's OK result, along with the Id extra it was started
 * with. The test calls the preview's surface callbacks by hand so the activity sets up its camera,
 * feeds the frame through the shadow camera's preview callback, then polls and idles the main
 * looper until the activity finishes.
 */
package com.example.ydsport.activity.zxing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.example.ydsport.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MipcaActivityCaptureTest {

	/** A 640x480 NV21 preview frame showing the QR code of text in its middle. */
	private static byte[] frame(String text) throws Exception {
		// NV21 keeps w*h luma bytes followed by w*h/2 interleaved chroma bytes: 307200 + 153600 =
		// 460800 bytes for 640x480.
		int w = 640, h = 480;
		BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
		byte[] data = new byte[w * h * 3 / 2];
		// Luma 255 gives a white background, and chroma 128 leaves every pixel without colour.
		Arrays.fill(data, 0, w * h, (byte) 255);
		Arrays.fill(data, w * h, data.length, (byte) 128);
		for (int y = 0; y < qr.getHeight(); y++) {
			for (int x = 0; x < qr.getWidth(); x++) {
				if (qr.get(x, y)) {
					// Dark modules become luma 0, shifted to the centre; with the requested
					// 300x300 matrix that is (480-300)/2 = 90 rows down and (640-300)/2 = 170
					// columns in.
					data[(y + (h - qr.getHeight()) / 2) * w + x + (w - qr.getWidth()) / 2] = 0;
				}
			}
		}
		return data;
	}

	@Test
	public void aFrameWithAQrCodeGoesBackToTheCaller() throws Exception {
		Intent start = new Intent().putExtra("Id", "42");
		MipcaActivityCapture scan = Robolectric.buildActivity(MipcaActivityCapture.class, start).setup().get();
		SurfaceView preview = (SurfaceView) scan.findViewById(R.id.preview_view);
		// Each registered callback is given the holder by hand, which is what lets the activity
		// reach its camera field used next.
		for (SurfaceHolder.Callback c : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
			c.surfaceCreated(preview.getHolder());
		}
		shadowOf(scan.camera).invokePreviewCallback(frame("GIFT-CODE-7"));
		// Up to 100 polls of 50 ms, idling the main looper so that a result posted back from
		// decoding is handled and the activity can finish.
		for (int i = 0; i < 100 && !scan.isFinishing(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		ShadowActivity shadow = shadowOf(scan);
		assertEquals(Activity.RESULT_OK, shadow.getResultCode());
		assertEquals("GIFT-CODE-7", shadow.getResultIntent().getStringExtra("result"));
		assertEquals("42", shadow.getResultIntent().getStringExtra("Id"));
	}
}
