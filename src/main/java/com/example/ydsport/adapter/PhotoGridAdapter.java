/*
 * Shows an array of image locations in a grid, one ImageView per cell, and reuses inflated cells
 * through a PhotoHolder tag. Each bind loads the image and attaches a new PhotoClickListener for
 * the current position. A recycled cell therefore opens the photo it now shows, not the one it
 * first held.
 */
package com.example.ydsport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.example.ydsport.R;
import com.example.ydsport.utils.BitmapUtil;
import com.example.ydsport.utils.ImageLoader2;

public class PhotoGridAdapter extends BaseAdapter {
	Context context;
	String[] urls;

	private LayoutInflater inflater;

	public PhotoGridAdapter(Context context, String[] urls) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.urls = urls;

	}

	@Override
	public int getCount() {
		return urls.length;
	}

	@Override
	public Object getItem(int i) {
		return urls[i];
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	// 绘制Item的函数
	@Override
	public View getView(int i, View conview, ViewGroup arg2) {
		PhotoHolder holder;
		if (conview == null) {
			conview = inflater.inflate(R.layout.cf_main_girdview, null);
			holder = new PhotoHolder(this);
			holder.photo = (ImageView) conview.findViewById(R.id.iv_cf_tu);
			conview.setTag(holder);
		} else {
			holder = (PhotoHolder) conview.getTag();
		}
		// 本地路径按 200x200 解码，网络地址交给加载器
		if (!urls[i].startsWith("http")) {
			holder.photo.setImageBitmap(BitmapUtil.decodeBitmap(urls[i], 200, 200));
		} else {
			int length = urls.length;
			ImageLoader2.displayImage(holder.photo, urls[i]);
		}

		holder.photo.setOnClickListener(new PhotoClickListener(this, i));
		return conview;
	}
}
