/*
 * Shows one row per MeMyActionScoreDto, with the item's name above a nested ListView that gets a
 * new ScheduleListAdapter over that item's schedule list on every bind, after which
 * ListViewUtils.setListViewHeight is called on the nested list.
 */
package com.example.ydsport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.bean.MeMyActionScoreDto;
import com.example.ydsport.utils.ListViewUtils;

import java.util.List;

public class ActionScoreAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<MeMyActionScoreDto> scores;
	private Context context;
	/**
	 * Holds only the adapter created for the most recently bound row; each getView call overwrites
	 * it.
	 */
	private ScheduleListAdapter scheduleAdapter;

	public ActionScoreAdapter(Context context, List<MeMyActionScoreDto> scores) {
		this.inflater = LayoutInflater.from(context);
		this.scores = scores;
		this.context = context;
	}

	public int getCount() {
		return scores.size();
	}

	public Object getItem(int position) {
		return scores.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		ActionScoreHolder holder;
		// The holder is stored in the tag before its views are looked up; this works because the
		// same object is filled in right after.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.action_score_item, null);
			holder = new ActionScoreHolder(this);
			convertView.setTag(holder);
			holder.styleView = (TextView) convertView.findViewById(R.id.tv_style);
			holder.listView = (ListView) convertView.findViewById(R.id.listView);

		} else {
			holder = (ActionScoreHolder) convertView.getTag();
		}
		holder.styleView.setText(scores.get(position).getName());
		// A fresh nested adapter is created on each bind, because a recycled row may have shown
		// another item's schedules.
		scheduleAdapter = new ScheduleListAdapter(context, scores.get(position).getListScheduleDto());
		holder.listView.setAdapter(scheduleAdapter);
		// Runs after setAdapter, so the nested list already holds this row's schedules when its
		// height is set.
		ListViewUtils.setListViewHeight(holder.listView);


		return convertView;
	}

}
