/*
 * Runs a full-screen camera capture: a SurfaceView shows the preview, a DrawImageView overlays a
 * frame, and a button takes the picture. The SurfaceHolder callbacks control the camera's
 * lifetime: surfaceCreated opens it and runs configureCamera, surfaceChanged starts autofocus, and
 * surfaceDestroyed stops and releases it. The shutter, raw and JPEG callbacks are given the
 * activity, and savePicture writes a bitmap to ydsport/imageCameraShibie.jpg on external storage,
 * setting RESULT_OK and finishing only when the write succeeds. The frame geometry is computed
 * once in onCreate from the display size.
 */
package com.example.ydsport.activity.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.hardware.Camera.AutoFocusCallback;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.PictureCallback;
import android.hardware.Camera.ShutterCallback;
import android.hardware.Camera.Size;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.Button;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.DialogUtil;
import com.example.ydsport.utils.SizeComparator;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * 取景框留出上下空间
 * 可以拍照的页面
 */
public class RectPhoto extends YDBaseActivity implements SurfaceHolder.Callback {
	/** 屏幕宽度. */
	int screenWidth;
	/** 屏幕高度. */
	int screenHeight;
	/** 左右空白. */
	int frameMargin;
	/** 取景框宽. */
	int frameWidth;
	/** 取景框高. */
	int frameHeight;
	/** 顶部. */
	int frameTop;
	/** 设置预览开始. */
	boolean previewStarted = false;
	/** 显示预览 */
	SurfaceView previewSV = null;
	/** 画框. */
	private DrawImageView drawIV = null;

	private SurfaceHolder surfaceHolder = null;
	/** 底部拍照按钮. */
	Button photoBtn = null;
	Camera camera = null;
	/** 图片. */
	Bitmap photoBitmap = null;
	/** 回调. */
	private AutoFocusCallback autoFocusCallback = null;
	/** 是否支持与屏幕尺寸相同的PreviewSize */
	boolean previewSizeMatched = false;
	/** 是否支持与屏幕尺寸相同的PictureSize */
	private boolean pictureSizeMatched = false;

	ShutterCallback shutterCallback = new PhotoShutterCallback(this);
	
	PictureCallback rawCallback = new RawPictureCallback(this);
	
	PictureCallback jpegCallback = new JpegPictureCallback(this);
	
	/** 配置相机属性 */
	public void configureCamera() {
		// Camera parameters are applied while no preview is running, so a running preview is
		// stopped first; previewStarted is set again once the preview restarts at the end.
		if(previewStarted) {
			camera.stopPreview();
		}
		if(camera != null) {
			Parameters param;
			param = camera.getParameters();
			param.setPictureFormat(PixelFormat.JPEG);
			List<Size> pictureSizes = param.getSupportedPictureSizes();
			List<Size> previewSizes = param.getSupportedPreviewSizes();
			for (int i = 0; i < pictureSizes.size(); i++) {
				Size tmpSize = pictureSizes.get(i);
				// Width and height are swapped in the comparison because the preview is rotated 90
				// degrees below: a 1080x1920 screen matches a supported 1920x1080 size.
				if(tmpSize.width == screenHeight && tmpSize.height == screenWidth) {
					pictureSizeMatched = true;
				}
			}
			for (int i = 0; i < previewSizes.size(); i++) {
				Size tmpSize = previewSizes.get(i);
				if(tmpSize.width == screenHeight && tmpSize.height == screenWidth) {
					previewSizeMatched = true;
				}
			}
			SizeComparator sizeComparator = new SizeComparator();
			// After sorting with SizeComparator, index 0 is the fallback size used when no exact
			// screen match exists.
			Collections.sort(pictureSizes, sizeComparator);
			Collections.sort(previewSizes, sizeComparator);
			for (int i = 0; i < pictureSizes.size(); i++) {
				Size tmpSize = pictureSizes.get(i);
			}
			for (int i = 0; i < previewSizes.size(); i++) {
				Size tmpSize = previewSizes.get(i);
				Log.i("log", "initCamera:摄像头支持的previewSizes: width = " + tmpSize.width + "height = " + tmpSize.height); 
			}
			if (pictureSizeMatched) {
				param.setPictureSize(screenHeight, screenWidth);
			} else {
				param.setPictureSize(pictureSizes.get(0).width,pictureSizes.get(0).height);
			}
			if (previewSizeMatched) {
				param.setPreviewSize(screenHeight, screenWidth);
			} else {
				param.setPreviewSize(previewSizes.get(0).width,previewSizes.get(0).height);
			}
			// This 90-degree rotation is why the size checks above compare the camera width with
			// the screen height.
			camera.setDisplayOrientation(90); //设置显示方向
			// Continuous picture focus is set only when the camera lists it; otherwise the default
			// focus mode is kept.
			if (param.getSupportedFocusModes().contains("continuous-picture")) {
				param.setFocusMode("continuous-picture");
			}
			camera.setParameters(param);
			camera.startPreview();
			camera.cancelAutoFocus();
			previewStarted = true;
		}
	}
	
	/**
	 * 保存图片到外部存储，成功后结束页面
	 * 
	 * @param bmp
	 */
	public void savePicture(Bitmap bmp) {
		// RegistraGetCameraPhotoAct reads this same path as picturePath, so each capture
		// overwrites the previous file.
		String saveDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "ydsport" + File.separator; // 保存的确切位置
		File dir = new File(saveDir);
		if (!dir.exists()) {
			// mkdir creates only the final folder, so the external storage root itself has to
			// exist already.
			dir.mkdir(); // 创建文件夹
		}
		String jpegName = saveDir + "imageCameraShibie.jpg";
		Log.i("log", "saveJpeg:jpegName--" + jpegName);
		FileOutputStream fout = null;
		try {
			fout = new FileOutputStream(jpegName);
			BufferedOutputStream bos = new BufferedOutputStream(fout);
			// Quality 100 is the highest JPEG setting; the stream is flushed and closed before the
			// result is reported.
			bmp.compress(Bitmap.CompressFormat.JPEG, 100, bos);
			bos.flush();
			bos.close();
			Log.i("log", "saveJpeg：存储完毕！");
            // The result is set and the page finished only after a successful write; on
            // IOException the page stays open.
            setResult(Activity.RESULT_OK);
            finish();
		} catch (IOException e) {
			Log.i("log", "saveJpeg:存储失败！");
			e.printStackTrace();
		} finally {
			if (fout != null) {
				try {
					fout.close();
				} catch (IOException ignored) {
				}
			}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@SuppressLint("WrongCall")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Application_ttd.getInstance().addActivity(this);
		// 设置为全屏  
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		Display display = getWindowManager().getDefaultDisplay();
		//得到当前屏幕的宽度
		screenWidth = display.getWidth();
		//得到当前屏幕的高度
		screenHeight = display.getHeight();
		Log.i("log", "initCamera:屏幕宽度：screenWidth = " + screenWidth + "---屏幕高度：screenHeight = "+ screenHeight);
		// The frame leaves 30 pixels on each side, hence screenWidth - 60; its height keeps a
		// 240:151 ratio and it is centered vertically. For a 1080x1920 screen the width is 1020,
		// the height is 1020*151/240 = 641 after integer division, and the top is (1920-641)/2 =
		// 639.
		frameMargin = 30;
		//取景框宽度
		frameWidth = screenWidth - 60;	
		frameHeight = (frameWidth * 151) / 240;
		frameTop = (screenHeight - frameHeight) / 2;
		setContentView(R.layout.activity_rect_photo);
		previewSV = (SurfaceView) findViewById(R.id.previewSV);
		previewSV.setZOrderOnTop(false);
		surfaceHolder = previewSV.getHolder();
		surfaceHolder.setFormat(PixelFormat.TRANSPARENT);
		surfaceHolder.addCallback(RectPhoto.this);
		// surfaceView不维护自己的缓冲区
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		autoFocusCallback = new PhotoAutoFocusCallback(this);
		drawIV = (DrawImageView) findViewById(R.id.drawIV);
		//draw会在创建的时候调用
		drawIV.onDraw(new Canvas());
		photoBtn = (Button) findViewById(R.id.photoImgBtn);
		photoBtn.setOnClickListener(new TakePictureClickListener(this));
		photoBtn.setOnTouchListener(new PhotoButtonTouchListener(this));
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		Log.i("log", "SurfaceHolder.Callback:surfaceChanged!");
		try {
			// Any failure here, including a camera that never opened, is swallowed so the surface
			// callback does not crash.
			camera.autoFocus(autoFocusCallback);
		} catch (Exception e) {
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The camera is opened only when none is held; surfaceDestroyed clears the field, so a
		// recreated surface opens it again.
		if (camera == null) {
			try {
				// If opening, attaching the preview display or configuring throws, an alert is
				// shown whose listener is given the activity.
				camera = Camera.open();
				camera.setPreviewDisplay(surfaceHolder);
				configureCamera();
				camera.startPreview();
			} catch (Exception e) {
				// 弹出提示，相机无法开启
				DialogUtil.showAlert(this, "相机无法启动，请打开相机权限", "确定", new CancelAndFinishListener(this));
			}
		}
		
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		try {
			// Releasing the camera frees it for other apps; exceptions, for example when camera is
			// null after a failed open, are ignored.
			camera.stopPreview();
			camera.release();
			camera = null;
		} catch (Exception e) {
			
		}
	}

}
