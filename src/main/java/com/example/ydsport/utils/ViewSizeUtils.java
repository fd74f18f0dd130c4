/*
 * Sets a view's width and height from dp values converted by DensityUtil. It reuses the view's
 * existing layout params, so fields of a subclass such as margins are kept.
 */
package com.example.ydsport.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class ViewSizeUtils {

	/**
	 * 把 view 设为 width x height (dp)
	 */
	public static void setViewSize(Context context, int width, int height, View view) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		// A view that has never been given params returns null here, so a fresh object is created.
		if (params == null) {
			params = new ViewGroup.LayoutParams(0, 0);
		}
		params.width = DensityUtil.dipToPx(context, width);
		params.height = DensityUtil.dipToPx(context, height);
		view.setLayoutParams(params);
	}
}
