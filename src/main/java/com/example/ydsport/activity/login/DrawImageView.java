/*
 * Overlay view that strokes a green, 3-pixel, anti-aliased rectangle sized from the view's current
 * width and height on every draw.
 */
package com.example.ydsport.activity.login;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 拍照页的取景框：左右各留30，宽高比240:151，竖直居中（与RectPhoto裁剪的区域一致）
 */
public class DrawImageView extends View {
	private final Paint paint = new Paint();

	public DrawImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setAntiAlias(true);
		paint.setColor(Color.GREEN);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(3);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int frameWidth = getWidth() - 60;
		int frameHeight = frameWidth * 151 / 240;
		// Example: a 1080x1920 view gives frameWidth 1020, frameHeight 1020*151/240 = 641 after
		// integer division, and frameTop (1920-641)/2 = 639, so the box spans 30,639 to 1050,1280.
		int frameTop = (getHeight() - frameHeight) / 2;
		canvas.drawRect(30, frameTop, 30 + frameWidth, frameTop + frameHeight, paint);
	}
}
