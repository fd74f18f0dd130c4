/*
 * Lists sign-up entries with their name, type and creation date, holding the caller's list by
 * reference.
 */
package com.example.ydsport.adapter;

import java.util.List;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.bean.ActionDataDto;

/**
 * 我报名的赛事列表（名称、类型、日期）
 */
public class ActionDataAdapter extends BaseAdapter {
	private final Context context;
	private final List<ActionDataDto> actions;

	/**
	 * The list is not copied, so changes the caller makes show up after notifyDataSetChanged. For
	 * an empty list, getCount returns 0 and no rows appear.
	 */
	public ActionDataAdapter(Context context, List<ActionDataDto> actions) {
		this.context = context;
		this.actions = actions;
	}

	@Override
	public int getCount() {
		return actions.size();
	}

	@Override
	public Object getItem(int position) {
		return actions.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row keeps its views, but all three texts are overwritten, so none keep an
		// earlier entry's values.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.me_mysign_item, null);
		}
		ActionDataDto action = actions.get(position);
		((TextView) convertView.findViewById(R.id.tv_name)).setText(action.getName());
		((TextView) convertView.findViewById(R.id.tv_type)).setText(action.getTypeName());
		((TextView) convertView.findViewById(R.id.tv_time)).setText(action.getCreatedDate());
		return convertView;
	}
}
