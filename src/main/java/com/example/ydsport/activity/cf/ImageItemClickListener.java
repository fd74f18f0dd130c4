/*
 * Routes a tap on a grid cell to the click handling of that cell's picture.
 */
package com.example.ydsport.activity.cf;

import android.view.View;
import android.widget.AdapterView;

/**
 * 点网格格子同点图片：交给适配器切换勾选
 */
class ImageItemClickListener implements AdapterView.OnItemClickListener {
	final CFImageGridActivity activity;

	ImageItemClickListener(CFImageGridActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		View image = view.findViewById(com.example.ydsport.R.id.image);
		// Cells without an R.id.image view are ignored; otherwise performClick runs that view's
		// own listener, so the toggle logic lives in one place.
		if (image != null) {
			image.performClick();
		}
	}
}
