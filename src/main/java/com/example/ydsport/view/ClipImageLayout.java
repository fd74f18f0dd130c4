package com.example.ydsport.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * 裁剪头像用的布局：显示图片，裁出居中的正方形（左右留出 horizontalPadding）。
 */
public class ClipImageLayout extends RelativeLayout {
	private final ImageView imageView;
	private Bitmap bitmap;
	private int horizontalPadding = 0;

	public ClipImageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setHorizontalPadding(int padding) {
		horizontalPadding = padding;
	}

	public void setImgPath(String path) {
		bitmap = BitmapFactory.decodeFile(path);
		imageView.setImageBitmap(bitmap);
	}

	/** 裁出的正方形；没有图片时为 null */
	public Bitmap clip() {
		if (bitmap == null) {
			return null;
		}
		int side = Math.min(bitmap.getWidth(), bitmap.getHeight()) - 2 * horizontalPadding;
		if (side <= 0) {
			return null;
		}
		return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2,
				side, side);
	}
}
