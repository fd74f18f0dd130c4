/*
 * Horizontal scroller whose single child row is filled from a BaseAdapter, one view per item
 * tagged with its index. Item taps report that index to the OnDateSelectListener, while taps on
 * the two arrow views scroll by one view width. updateArrows runs after the arrows are set, after
 * the adapter changes, on layout and on every scroll. It shows each arrow only while scrolling in
 * that direction is possible.
 */
package com.example.ydsport.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 横向滚动的导航条（日期），两侧箭头在还能向该方向滚动时显示，点击箭头滚动一屏
 */
public class NavigationHorizontalScrollView extends HorizontalScrollView implements View.OnClickListener {

	private final LinearLayout itemLayout;
	private ImageView prevArrow;
	private ImageView nextArrow;
	private OnDateSelectListener itemListener;

	public NavigationHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		itemLayout = new LinearLayout(context);
		// A HorizontalScrollView allows one child, so items go into this row, not into the
		// scroller.
		addView(itemLayout);
	}

	public void setArrowViews(ImageView prev, ImageView next) {
		prevArrow = prev;
		nextArrow = next;
		prev.setOnClickListener(this);
		next.setOnClickListener(this);
		updateArrows();
	}

	public void setOnItemClickListener(OnDateSelectListener listener) {
		itemListener = listener;
	}

	public void setAdapter(BaseAdapter adapter) {
		itemLayout.removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			// No convertView is passed, so the adapter builds a fresh view for every item each
			// time setAdapter runs.
			View item = adapter.getView(i, null, itemLayout);
			item.setTag(i);
			item.setOnClickListener(this);
			itemLayout.addView(item);
		}
		updateArrows();
	}

	@Override
	public void onClick(View v) {
		// Arrows and items share this listener. Arrows are matched by identity first; any other
		// view is treated as an item with an Integer tag.
		if (v == prevArrow) {
			// smoothScrollBy stays within the scroll range, so near either end the move can be
			// shorter than a full width.
			smoothScrollBy(-getWidth(), 0);
		} else if (v == nextArrow) {
			smoothScrollBy(getWidth(), 0);
		} else if (itemListener != null) {
			itemListener.onDateSelected((Integer) v.getTag());
		}
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		updateArrows();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		updateArrows();
	}

	private void updateArrows() {
		// Layout and scroll callbacks can run before setArrowViews. Only prevArrow is checked
		// because both arrows are set together.
		if (prevArrow != null) {
			prevArrow.setVisibility(canScrollHorizontally(-1) ? View.VISIBLE : View.INVISIBLE);
			nextArrow.setVisibility(canScrollHorizontally(1) ? View.VISIBLE : View.INVISIBLE);
		}
	}
}
