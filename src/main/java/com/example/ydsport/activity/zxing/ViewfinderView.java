/*
 * Draws the scan overlay. addPossibleResultPoint may be called from another thread: it adds the
 * point under a lock and calls postInvalidate. onDraw draws and then clears the points under the
 * same lock, so each batch of points shows for one draw only.
 */
package com.example.ydsport.activity.zxing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * 盖在相机预览上的取景框：框外半透明遮罩，框内画出解码时找到的可能的定位点
 */
public final class ViewfinderView extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final List<ResultPoint> possibleResultPoints = new ArrayList<ResultPoint>();

	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	void addPossibleResultPoint(ResultPoint point) {
		synchronized (possibleResultPoints) {
			possibleResultPoints.add(point);
		}
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int width = getWidth();
		int height = getHeight();
		// 与 DecodeHandler 的取景框一致：中央正方形，边长为短边的 3/4
		int side = Math.min(width, height) * 3 / 4;
		// On a 1080x1920 view, side is 810, left is 135 and top is 555. The four rectangles shade
		// the areas above, left of, right of and below the frame.
		int left = (width - side) / 2;
		int top = (height - side) / 2;
		paint.setColor(0x60000000);
		canvas.drawRect(0, 0, width, top, paint);
		canvas.drawRect(0, top, left, top + side, paint);
		canvas.drawRect(left + side, top, width, top + side, paint);
		canvas.drawRect(0, top + side, width, height, paint);
		paint.setColor(0xFF00FF00);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(4);
		canvas.drawRect(left, top, left + side, top + side, paint);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(0xC0FFFF00);
		synchronized (possibleResultPoints) {
			for (ResultPoint point : possibleResultPoints) {
				// Each point is offset by the frame's top-left corner, so point coordinates are
				// treated as relative to the frame.
				canvas.drawCircle(left + point.getX(), top + point.getY(), 6, paint);
			}
			possibleResultPoints.clear();
		}
	}
}
