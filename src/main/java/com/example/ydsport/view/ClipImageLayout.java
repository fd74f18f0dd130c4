/*
 * Image view for cropping. The image is drawn through a shared matrix: one-finger drags translate
 * it, and pinches scale it around the focal point. The crop frame is a square whose side is the
 * smaller of the view height and the width minus both paddings, drawn as a white outline. clip()
 * replays the same matrix onto a bitmap of that side, shifted so the frame's corner is at the
 * origin. Size changes reset the matrix so the image covers the frame and is centred.
 */
package com.example.ydsport.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 裁剪图片：图片可拖动、双指缩放，中间的正方形框（左右留 horizontalPadding）内的部分由 clip() 取出
 */
public class ClipImageLayout extends ImageView {

	private final Matrix matrix = new Matrix();
	private final Paint borderPaint = new Paint();
	private final ScaleGestureDetector scaleDetector;
	/**
	 * Read by frameSize; the initial fit in onSizeChanged uses whatever value is set at that
	 * moment.
	 */
	private int horizontalPadding;
	/**
	 * Position of the previous touch event, used as the origin of the next drag step.
	 */
	private float lastX;
	private float lastY;

	public ClipImageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
		setBackgroundColor(Color.BLACK);
		borderPaint.setColor(Color.WHITE);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(2);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(),
						detector.getFocusY());
				setImageMatrix(matrix);
				return true;
			}
		});
	}

	public void setHorizontalPadding(int padding) {
		horizontalPadding = padding;
	}

	/** 按路径加载图片（缩到不超过 1024 像素） */
	public void setImgPath(String path) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);
		// The first pass reads only the dimensions. The sample size is the larger side divided by
		// 1024, at least 1: a 3000x2000 image gives 2 and decodes at about 1500x1000.
		opts.inSampleSize = Math.max(1, Math.max(opts.outWidth, opts.outHeight) / 1024);
		opts.inJustDecodeBounds = false;
		// The fit to the frame happens in onSizeChanged, not here.
		setImageBitmap(BitmapFactory.decodeFile(path, opts));
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Skipped when there is no drawable or it has no positive intrinsic width.
		if (getDrawable() != null && getDrawable().getIntrinsicWidth() > 0) {
			// 图片铺满裁剪框并居中
			float scale = Math.max((float) frameSize() / getDrawable().getIntrinsicWidth(),
					(float) frameSize() / getDrawable().getIntrinsicHeight());
			// For a 2000x1000 image and a 500 px frame, scale is max(0.25, 0.5) = 0.5, giving
			// 1000x500, which covers the frame.
			matrix.setScale(scale, scale);
			matrix.postTranslate((w - getDrawable().getIntrinsicWidth() * scale) / 2,
					(h - getDrawable().getIntrinsicHeight() * scale) / 2);
			setImageMatrix(matrix);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The scale detector sees every event first. Translation applies only to single-pointer
		// moves, so a pinch does not also pan.
		scaleDetector.onTouchEvent(event);
		if (event.getAction() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1) {
			matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
			setImageMatrix(matrix);
		}
		// Updated on every event, including down and pointer changes, so the first move after a
		// touch starts from the current finger position.
		lastX = event.getX();
		lastY = event.getY();
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int top = (getHeight() - frameSize()) / 2;
		// Drawn after super.onDraw so the frame sits over the image; the left edge is
		// horizontalPadding and the top centres the frame vertically.
		canvas.drawRect(horizontalPadding, top, horizontalPadding + frameSize(), top + frameSize(), borderPaint);
	}

	/** 取出框内的图片 */
	public Bitmap clip() {
		int size = frameSize();
		Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// Moves the frame's top-left corner to (0,0). A 1080x1920 view with padding 40 has a 1000
		// px frame and a shift of (-40, -460).
		canvas.translate(-horizontalPadding, -(getHeight() - size) / 2);
		// Uses the same matrix the view draws with, so the bitmap holds what is shown inside the
		// frame.
		canvas.concat(matrix);
		getDrawable().draw(canvas);
		return bitmap;
	}

	private int frameSize() {
		// The side is the smaller of the width inside both paddings and the full height.
		return Math.min(getWidth() - 2 * horizontalPadding, getHeight());
	}
}
