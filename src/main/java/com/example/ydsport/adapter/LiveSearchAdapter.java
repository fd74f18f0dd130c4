/*
 * Fills the search-result grid with one cell per LiveSearchDto, showing its default image, name
 * and venue. Cells use the live_gird_adapter layout and cache their views in a
 * LiveSearchViewHolder tag. LiveSearchResultAdapter builds this adapter over its results each time
 * it binds its single row.
 */
package com.example.ydsport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.bean.LiveSearchDto;
import com.example.ydsport.utils.ImageLoader2;

import java.util.List;

public class LiveSearchAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context context;
	private List<LiveSearchDto> videos;

	public LiveSearchAdapter(Context context, List<LiveSearchDto> videos) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.videos = videos;
	}

	@Override
	public int getCount() {
		return videos.size();
	}

	@Override
	public Object getItem(int position) {
		return videos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LiveSearchViewHolder holder;
		// First use inflates the cell and caches its three child views. Recycled cells skip the
		// lookups and are rebound below.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.live_gird_adapter, null);
			holder = new LiveSearchViewHolder(this);
			holder.pictureView = (ImageView) convertView.findViewById(R.id.iv_picture);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			holder.venueView = (TextView) convertView.findViewById(R.id.tv_station);
			convertView.setTag(holder);
		} else {
			holder = (LiveSearchViewHolder) convertView.getTag();
		}

		// The venue goes into the tv_station view, the same slot in which LiveVideoAdapter shows a
		// date.
		ImageLoader2.displayImage(holder.pictureView, videos.get(position).getDefaultImgUrl());
		holder.nameView.setText(videos.get(position).getName());
		holder.venueView.setText(videos.get(position).getVenue());
		return convertView;
	}
}
