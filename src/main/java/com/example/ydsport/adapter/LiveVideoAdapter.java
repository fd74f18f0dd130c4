/*
 * Fills a category's video grid with one cell per LiveVideoDto, showing its image, name and
 * created date. LiveCategoryAdapter creates one of these on each row bind from that category's
 * video list. Cells cache their views in a LiveVideoViewHolder tag.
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
import com.example.ydsport.bean.LiveVideoDto;
import com.example.ydsport.utils.ImageLoader2;

import java.util.List;

public class LiveVideoAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context context;
	private List<LiveVideoDto> videos;
	public LiveVideoAdapter(Context context, List<LiveVideoDto> videos) {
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
		LiveVideoViewHolder holder;
		// First use inflates the cell and caches its three child views. Recycled cells reuse the
		// holder and are rebound below.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.live_gird_adapter, null);
			holder = new LiveVideoViewHolder(this);
			holder.pictureView = (ImageView) convertView.findViewById(R.id.iv_picture);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			holder.stationView = (TextView) convertView.findViewById(R.id.tv_station);
			convertView.setTag(holder);
		} else {
			holder = (LiveVideoViewHolder) convertView.getTag();
		}
		ImageLoader2.displayImage(holder.pictureView, videos.get(position).getUrl());
		holder.nameView.setText(videos.get(position).getName());
		// The created date goes into the tv_station view, which LiveSearchAdapter uses for the
		// venue.
		holder.stationView.setText(videos.get(position).getCreatedDate());
		return convertView;
	}

}
