/*
 * Shows each ActionCityDto in the list as a row holding one city name. getView keeps the row's
 * TextView in an ActionCityViewHolder stored as the row's tag. On every call it writes the name of
 * the entry at that position into that view.
 */
package com.example.ydsport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.bean.ActionCityDto;

import java.util.List;

public class ActionCityAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<ActionCityDto> items;

	public ActionCityAdapter(Context context, List<ActionCityDto> items) {
		inflater = LayoutInflater.from(context);
		this.items = items;
	}

	public int getCount() {
		// The list is kept by reference, not copied, so it must not be null, and entries the
		// caller adds or removes change the count reported here.
		return this.items.size();
	}

	public Object getItem(int position) {
		return this.items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ActionCityViewHolder viewHolder = null;
		// 第一次生成convertView，使用inflater解析layout文件；
		// 否则，使用缓存中的
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.call_action_cityitems, null);
			viewHolder = new ActionCityViewHolder(this);
			viewHolder.cityName = (TextView) convertView
					.findViewById(R.id.tv_call_city);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ActionCityViewHolder) convertView.getTag();
		}

		viewHolder.cityName.setText(items.get(position).getName());

		return convertView;
	}

}
