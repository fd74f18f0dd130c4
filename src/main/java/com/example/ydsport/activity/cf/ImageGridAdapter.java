/*
 * Draws from the static CFSharedState.selectedItems rather than its own list, so any screen that
 * changes that list changes this grid after the next notify; update hands the decoding to a
 * ThumbnailLoader thread.
 */
package com.example.ydsport.activity.cf;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.example.ydsport.R;

/**
 * 发布页的图片网格：已选图片的缩略图，未满9张时末尾是添加按钮。
 */
class ImageGridAdapter extends BaseAdapter {
	final CFPublishedActivity activity;
	private LayoutInflater inflater;

	ImageGridAdapter(Context context, CFPublishedActivity activity) {
		this.activity = activity;
		inflater = LayoutInflater.from(context);
	}

	/** 在后台把新选的图片解码为缩略图，每解完一张通知一次 */
	void update() {
		new Thread(new ThumbnailLoader(this)).start();
	}

	@Override
	public int getCount() {
		int size = CFSharedState.selectedItems.size();
		// One extra cell for the add button until 9 thumbnails exist: 3 selected gives 4 cells, 9
		// selected gives exactly 9.
		return size < 9 ? size + 1 : 9;
	}

	@Override
	public Object getItem(int position) {
		// Cells are never looked up through the adapter; clicks work by position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.cf_item_published_grida, parent, false);
		}
		ImageView image = (ImageView) convertView.findViewById(R.id.item_grida_image);
		// The cell at index size is the add button; with 9 selected there is no such index, so
		// every cell is a thumbnail.
		if (position == CFSharedState.selectedItems.size()) {
			image.setImageResource(R.drawable.icon_addpic_unfocused);
		} else {
			image.setImageBitmap(CFSharedState.selectedItems.get(position));
		}
		return convertView;
	}
}
