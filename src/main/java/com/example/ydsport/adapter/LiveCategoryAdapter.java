/*
 * Shows live-video categories as rows, each with a title and a non-scrolling grid of that
 * category's videos, backed by a new LiveVideoAdapter. Taps on the header layout go to
 * LiveCategoryClickListener and taps on the grid go to LiveVideoItemClickListener. Both listeners
 * read the context and categories fields. The context must be an Activity because getView casts
 * it.
 */
package com.example.ydsport.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.activity.live.LiveAblumActivity;
import com.example.ydsport.activity.live.LiveAblumDetilActivity;
import com.example.ydsport.bean.LiveMainDto;
import com.example.ydsport.view.NoScrollGridView;

import java.util.List;

public class LiveCategoryAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	Context context;
	/**
	 * Holds only the adapter of the most recently bound row; each row's grid keeps its own
	 * reference.
	 */
	private LiveVideoAdapter videoAdapter;
	List<LiveMainDto> categories;

	public LiveCategoryAdapter(Context context, List<LiveMainDto> categories) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.categories = categories;
	}

	@Override
	public int getCount() {
		return categories.size();
	}

	@Override
	public Object getItem(int position) {
		return categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LiveCategoryViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.live_list_adapter, null);
			holder = new LiveCategoryViewHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_stylename);
			holder.videoGrid = (NoScrollGridView) convertView.findViewById(R.id.gridView);
			holder.categoryLayout = (LinearLayout) convertView.findViewById(R.id.style);
			convertView.setTag(holder);
		} else {
			holder = (LiveCategoryViewHolder) convertView.getTag();
		}
		holder.titleView.setText(categories.get(position).getName());
		// A new grid adapter on every bind keeps a recycled row from showing the previous
		// category's videos.
		videoAdapter = new LiveVideoAdapter(context, categories.get(position)
				.getListLiveVideoDto());
		holder.videoGrid.setAdapter(videoAdapter);
		holder.videoGrid.setOnItemClickListener(new LiveVideoItemClickListener(this, position));
		// Inside LiveAblumActivity or LiveAblumDetilActivity the category header is hidden, and
		// elsewhere it is shown. Visibility is set in both branches, so recycled rows are reset.
		Activity activity = (Activity) context;
		if (activity instanceof LiveAblumActivity || activity instanceof LiveAblumDetilActivity) {
			holder.categoryLayout.setVisibility(View.GONE);
		} else {
			holder.categoryLayout.setVisibility(View.VISIBLE);
		}
		holder.categoryLayout.setOnClickListener(new LiveCategoryClickListener(this, position));
		return convertView;
	}

}
