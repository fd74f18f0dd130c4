/*
 * Shows a mixed list in which String entries are header rows and every other entry is cast to
 * ActionMySignDto and shown as a signup row. getViewTypeCount and getItemViewType tell the list
 * view there are two row kinds. That way a recycled convertView always comes from the same kind,
 * and its tag can be cast to the matching holder. Each holder caches its TextViews when the row is
 * first inflated, and later calls only set text.
 */
package com.example.ydsport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.bean.ActionMySignDto;

import java.util.List;

/**
 * 报名列表: 标题行 (String) 与报名行 (ActionMySignDto) 两种行, 各用自己的 holder
 */
public class SignListAdapter extends BaseAdapter {
	private final LayoutInflater inflater;
	private final List<Object> rows;

	public SignListAdapter(Context context, List<Object> rows) {
		inflater = LayoutInflater.from(context);
		this.rows = rows;
	}

	@Override
	public int getCount() {
		return rows.size();
	}

	@Override
	public Object getItem(int position) {
		return rows.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Must match the types returned by getItemViewType, which are only 0 and 1.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Returns 0 for header strings and 1 for anything else. getView branches on the same
		// instanceof test, so every non-String entry must be an ActionMySignDto.
		return rows.get(position) instanceof String ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Object row = rows.get(position);
		if (row instanceof String) {
			SignTextHolder holder;
			if (convertView == null) {
				// Passing the parent with false applies the root layout params without attaching
				// the view; the list view attaches it itself.
				convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
				holder = new SignTextHolder(this);
				holder.text = (TextView) convertView.findViewById(android.R.id.text1);
				convertView.setTag(holder);
			} else {
				holder = (SignTextHolder) convertView.getTag();
			}
			holder.text.setText((String) row);
			return convertView;
		}
		// Any non-String row reaches this point and is cast, so it must be an ActionMySignDto.
		ActionMySignDto sign = (ActionMySignDto) row;
		SignItemHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.call_action_mysignitems, parent, false);
			holder = new SignItemHolder(this);
			holder.project = (TextView) convertView.findViewById(R.id.tv_sign_project);
			holder.name = (TextView) convertView.findViewById(R.id.tv_sign_name);
			holder.time = (TextView) convertView.findViewById(R.id.tv_sign_time);
			holder.statusReal = (TextView) convertView.findViewById(R.id.tv_sign_statereal);
			convertView.setTag(holder);
		} else {
			holder = (SignItemHolder) convertView.getTag();
		}
		// The four texts are overwritten on every call, so a recycled row keeps nothing from its
		// previous entry.
		holder.project.setText(sign.getPCName());
		holder.name.setText(sign.getMGName());
		holder.time.setText(sign.getCreatedDate());
		holder.statusReal.setText(sign.getEnrollStatus());
		return convertView;
	}
}
