/*
 * Supplies the time-slot cells of a grid, each showing a slot's time string and styled by the
 * slot's state. Slots that can't be checked are hidden in white, checked slots are gray with white
 * text, and open slots get the edit_bg_grid drawable with dark text. The list starts empty and is
 * replaced through setTimeList, after which the caller must notify or reset the adapter for the
 * grid to redraw. Cells are recycled, with a holder kept in each cell's tag.
 */
package com.example.ydsport.activity.train;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.bean.TrainTimeStatusDto;

import java.util.ArrayList;

class TimeGridAdapter extends BaseAdapter {
	private Activity context;
	private ArrayList<TrainTimeStatusDto> timeList;
	final TrainDetaiRightFragment fragment;

	public TimeGridAdapter(TrainDetaiRightFragment fragment, Activity context) {
		this.fragment = fragment;
		this.context = context;
		timeList = new ArrayList<TrainTimeStatusDto>();
	}

	/**
	 * Stores the reference rather than a copy, so later edits to the passed list appear in the
	 * grid on its next redraw.
	 */
	final void setTimeList(ArrayList<TrainTimeStatusDto> timeList) {
		this.timeList = timeList;
	}

	@Override
	public int getCount() {
		return timeList.size();
	}

	@Override
	public Object getItem(int position) {
		return timeList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TimeGridViewHolder holder;
		if (convertView == null) {
			holder = new TimeGridViewHolder(this);
			LayoutInflater mInflater = LayoutInflater.from(context);
			convertView = mInflater.inflate(
					R.layout.act_train_detail_right_grid_list_item, null);
			holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
			convertView.setTag(holder);
		} else {
			holder = (TimeGridViewHolder) convertView.getTag();
		}

		holder.timeText.setText(timeList.get(position).getTimeStr());
		// Every branch sets both the background and the text color, since a recycled cell still
		// carries the styling of the slot it showed before.
		if (timeList.get(position).isIfCanCheck() == false) {
			// unavailable slot: white text on white background
			holder.timeText.setBackgroundColor(fragment
					.getResources().getColor(R.color.white));
			holder.timeText.setTextColor(fragment
					.getResources().getColor(R.color.white));
		} else {
			if (timeList.get(position).isIfCheck() == true) {
				holder.timeText.setBackgroundColor(fragment
						.getResources().getColor(R.color.gray));
				holder.timeText.setTextColor(fragment
						.getResources().getColor(R.color.white));
			} else {
				holder.timeText.setBackgroundResource(R.drawable.edit_bg_grid);
				holder.timeText.setTextColor(fragment
						.getResources().getColor(R.color.blackzi));
			}
		}
		return convertView;
	}
}
