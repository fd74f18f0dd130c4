/*
 * Toggles the selection of one image cell, keeping the adapter's count, path list and path map in
 * step with the cell's check icon and label background. The total of CFSharedState.selectedItems
 * and the adapter's own count is capped at nine. Below the cap a click toggles freely. At or above
 * it, a click can only clear an image that is already selected, and any other click sends message
 * 0 to the adapter's handler. Each count change goes to the adapter's listener when one is set.
 */
package com.example.ydsport.adapter;

import android.graphics.Color;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.example.ydsport.R;
import com.example.ydsport.activity.cf.CFSharedState;
import com.example.ydsport.bean.ImageItem;

class ImageItemClickListener implements View.OnClickListener {

	final ImageGridAdapter adapter;
	private final ImageItem item;
	private final SelectableItemHolder holder;
	private final int position;

	ImageItemClickListener(ImageGridAdapter adapter, int position,
			ImageItem item, SelectableItemHolder holder) {
		this.adapter = adapter;
		this.position = position;
		this.item = item;
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		// The path comes from the position fixed at construction and is the key used in both
		// selectedPaths and selectedMap.
		String path = adapter.images.get(position).imagePath;
		Log.e("image", "-----path-------" + path);
		// With 3 shared items and 5 selected here, 8 < 9, so the click toggles. With 4 and 5 the
		// total is 9, and only deselection works.
		if (CFSharedState.selectedItems.size() + adapter.selectionCount < 9) {
			item.isSelected = !item.isSelected;
			if (item.isSelected) {
				holder.selectIcon
						.setImageResource(R.drawable.icon_data_select);// 图片打勾
				holder.label.setBackgroundResource(R.drawable.bgd_relatly_line);
				adapter.selectionCount++;
				if (adapter.listener != null) {
					adapter.listener
							.onSelectedCountChanged(adapter.selectionCount);
				}
				adapter.selectedPaths.add(path);
				adapter.selectedMap.put(path, path);

			} else if (!item.isSelected) {
				holder.selectIcon
						.setImageResource(View.NO_ID);
				holder.label.setBackgroundColor(Color.TRANSPARENT);
				adapter.selectionCount--;
				if (adapter.listener != null) {
					adapter.listener
							.onSelectedCountChanged(adapter.selectionCount);
				}
				adapter.selectedMap.remove(path);
				for (int i = 0; i < adapter.selectedPaths.size(); i++) {
					if (adapter.selectedPaths.get(i).equals(path)) {
						adapter.selectedPaths.remove(i);
					}
				}
			}
		} else if (CFSharedState.selectedItems.size() + adapter.selectionCount >= 9) {
			// 判断是否点击的是已打钩的
			if (item.isSelected) {
				item.isSelected = item.isSelected ? false : true;
				holder.selectIcon.setImageResource(View.NO_ID);
				holder.label.setBackgroundColor(Color.TRANSPARENT);
				adapter.selectionCount--;
				if (adapter.listener != null) {
					adapter.listener
							.onSelectedCountChanged(adapter.selectionCount);
				}
				adapter.selectedMap.remove(path);
				for (int i = 0; i < adapter.selectedPaths.size(); i++) {
					if (adapter.selectedPaths.get(i).equals(path)) {
						adapter.selectedPaths.remove(i);
					}
				}
			} else {
				Message.obtain(adapter.handler, 0).sendToTarget();
			}
		}
	}
}
