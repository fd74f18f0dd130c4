/*
 * Runs the scan screen. The camera opens only once the activity is resumed and its surface exists:
 * onResume opens it at once if hasSurface is set, and otherwise surfaceCreated does. initCamera
 * starts the preview, the CaptureHandler and the decode thread, then asks for the first frame;
 * frames then cycle through DecodeHandler and CaptureHandler until one decodes. onPause stops the
 * decode thread and releases the camera and the beep player, so onResume rebuilds them.
 */
package com.example.ydsport.activity.zxing;

import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.google.zxing.Result;

import java.io.IOException;

/**
 * 扫描二维码：相机预览的每一帧交给解码线程，识别成功后响一声，把结果 "result" 和调用方给的 "Id"
 * 以 RESULT_OK 交回调用方
 */
public class MipcaActivityCapture extends YDBaseActivity implements SurfaceHolder.Callback {

	ViewfinderView viewfinderView;
	DecodeThread decodeThread;
	CaptureHandler handler;
	Camera camera;
	/**
	 * Set by surfaceCreated and cleared by surfaceDestroyed. It guards against opening the camera
	 * twice for the same surface.
	 */
	private boolean hasSurface;
	private MediaPlayer mediaPlayer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_capture);
		viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
		findViewById(R.id.commonListBak).setOnClickListener(new CaptureBackListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		SurfaceHolder surfaceHolder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();
		if (hasSurface) {
			initCamera(surfaceHolder);
		} else {
			surfaceHolder.addCallback(this);
		}
		mediaPlayer = MediaPlayer.create(this, R.raw.beep);
		if (mediaPlayer != null) {
			mediaPlayer.setOnCompletionListener(new BeepCompletionListener(this));
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (decodeThread != null) {
			decodeThread.getHandler().sendEmptyMessage(DecodeHandler.QUIT);
			decodeThread = null;
		}
		if (camera != null) {
			// The pending one-shot callback is cleared before the preview stops, so no frame is
			// posted to the decode thread after it has been told to quit.
			camera.setOneShotPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	/**
	 * Any failure to open the camera or attach it to the surface closes the screen without a
	 * result.
	 */
	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			camera = Camera.open();
			camera.setPreviewDisplay(surfaceHolder);
		} catch (IOException e) {
			finish();
			return;
		} catch (RuntimeException e) {
			// 相机被占用或没有相机
			finish();
			return;
		}
		camera.startPreview();
		// The handler is created before the decode thread starts, because decode replies are
		// posted to it.
		handler = new CaptureHandler(this);
		decodeThread = new DecodeThread(this, null, null,
				new ViewfinderResultPointCallback(viewfinderView));
		decodeThread.start();
		requestPreviewFrame();
	}

	void requestPreviewFrame() {
		if (camera != null) {
			camera.setOneShotPreviewCallback(new PreviewFrameCallback(this));
		}
	}

	void handleDecode(Result result) {
		if (mediaPlayer != null) {
			// 交给提示音自己在播完后释放，页面结束时的 onPause 不再打断它
			MediaPlayer beep = mediaPlayer;
			mediaPlayer = null;
			beep.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
			beep.start();
		}
		Intent data = new Intent();
		data.putExtra("result", result.getText());
		// The caller's "Id" extra is sent back unchanged, or null if the caller gave none.
		data.putExtra("Id", getIntent().getStringExtra("Id"));
		setResult(RESULT_OK, data);
		finish();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;
	}
}
