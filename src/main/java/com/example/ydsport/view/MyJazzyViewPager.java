/*
 * ViewPager that scales pages while scrolling: the page being left shrinks from 1 to 0.8 and the
 * page being entered grows from 0.8 to 1. Pages are found only through views the adapter
 * registered by position, so pages that were never registered are not scaled.
 */
package com.example.ydsport.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;

/**
 * 翻页时缩放前后两页的 ViewPager；适配器用 setViewForPosition 登记每页的 View
 */
public class MyJazzyViewPager extends ViewPager {

	private static final float MIN_SCALE = 0.8f;

	/**
	 * Registering a position again replaces its view; entries are never removed.
	 */
	private final HashMap<Integer, View> pageViews = new HashMap<Integer, View>();

	public MyJazzyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setViewForPosition(View view, int position) {
		pageViews.put(position, view);
	}

	@Override
	protected void onPageScrolled(int position, float offset, int offsetPixels) {
		View left = pageViews.get(position);
		View right = pageViews.get(position + 1);
		if (left != null) {
			// offset runs from 0 to 1 across a swipe; at 0.5 the left page is at 1 - 0.2 * 0.5 =
			// 0.9 and the right page at 0.8 + 0.1 = 0.9.
			float scale = 1 - (1 - MIN_SCALE) * offset;
			left.setScaleX(scale);
			left.setScaleY(scale);
		}
		if (right != null) {
			float scale = MIN_SCALE + (1 - MIN_SCALE) * offset;
			right.setScaleX(scale);
			right.setScaleY(scale);
		}
		super.onPageScrolled(position, offset, offsetPixels);
	}
}
