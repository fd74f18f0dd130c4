package com.example.ydsport.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆角图片（大圆角）
 */
public class RoundedImageView extends RoundAngleImageView {

	public RoundedImageView(Context context) {
		this(context, null);
	}

	public RoundedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		radius = 15 * context.getResources().getDisplayMetrics().density;
	}
}
