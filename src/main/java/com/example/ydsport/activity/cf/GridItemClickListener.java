/*
 * Reacts only to the add cell, whose position equals the number of thumbnails; with 9 selected no
 * such cell exists, and image taps do nothing here.
 */
package com.example.ydsport.activity.cf;

import android.view.View;
import android.widget.AdapterView;

/**
 * 点网格末尾的添加按钮弹出选图菜单
 */
class GridItemClickListener implements AdapterView.OnItemClickListener {
	final CFPublishedActivity activity;

	GridItemClickListener(CFPublishedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position == CFSharedState.selectedItems.size()) {
			activity.showChooseDialog();
		}
	}
}
