/*
 * Wraps all live search results in one list row that holds a non-scrolling grid, so the results
 * can sit inside a ListView. Each bind builds a new LiveSearchAdapter over the same results list.
 * It then attaches a LiveSearchItemClickListener, which reads the context and results fields.
 */
package com.example.ydsport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.ydsport.R;
import com.example.ydsport.bean.LiveSearchDto;
import com.example.ydsport.view.NoScrollGridView;

import java.util.List;

public class LiveSearchResultAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	Context context;
	/**
	 * Grid adapter from the latest bind.
	 */
	private LiveSearchAdapter searchAdapter;
	List<LiveSearchDto> results;

	public LiveSearchResultAdapter(Context context, List<LiveSearchDto> results) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.results = results;
	}

	@Override
	public int getCount() {
		// a single row whose grid shows all results
		return 1;
	}

	@Override
	public Object getItem(int position) {
		return results.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LiveSearchGridHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.live_search_item, null);
			holder = new LiveSearchGridHolder(this);
			holder.gridView = (NoScrollGridView) convertView.findViewById(R.id.gridView);
			convertView.setTag(holder);
		} else {
			holder = (LiveSearchGridHolder) convertView.getTag();
		}
		// Rebuilding the grid adapter on every bind picks up any change made to the results list
		// since the last bind.
		searchAdapter = new LiveSearchAdapter(context, results);

		holder.gridView.setAdapter(searchAdapter);

		holder.gridView.setOnItemClickListener(new LiveSearchItemClickListener(this, position));
		return convertView;
	}
}
