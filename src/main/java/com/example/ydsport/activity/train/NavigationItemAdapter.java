/*
 * Backs a list view with the fragment's dateItems, one row per item showing its label. It keeps no
 * copy of its own, so the row count and every row always read the fragment's current list.
 */
package com.example.ydsport.activity.train;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.bean.DateItem;

class NavigationItemAdapter extends BaseAdapter {
	final TrainDetaiRightFragment fragment;

	NavigationItemAdapter(TrainDetaiRightFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public int getCount() {
		return fragment.dateItems.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.dateItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(fragment.activity).inflate(
					R.layout.navigation_item, null);
		}

		// The cast assumes the root of navigation_item is a TextView; a recycled convertView is
		// reused as it is, and only its text is reset.
		TextView textView = ((TextView) convertView);
		textView.setText(((DateItem) fragment.dateItems.get(position)).getLabel());

		return convertView;
	}
}
