/*
 * Shows each first-round knockout pairing as one row of home name, " VS ", away name, built fresh
 * on every call. Tapping either name broadcasts an intent carrying the row index and a side flag
 * (0 for home, 1 for away). A receiver registered for that action records which slot was picked,
 * because the adapter itself keeps no selection. The schedule list changes only through
 * setSchedules.
 */
package com.example.ydsport.adapter;

import java.util.ArrayList;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ydsport.bean.MeMatchScheduleDto;

/**
 * 淘汰赛首轮对阵：点主方或客方位置，通知页面记下要交换的位置
 */
public class KnockoutPlayersAdapter extends BaseAdapter {
	private Activity activity;
	private ArrayList<MeMatchScheduleDto> schedules = new ArrayList<MeMatchScheduleDto>();

	public KnockoutPlayersAdapter(Activity activity) {
		this.activity = activity;
	}

	/**
	 * A null argument is ignored, so the adapter keeps its previous list, which starts as the
	 * empty list made at construction. Any other list is held by reference, not copied.
	 */
	public void setSchedules(ArrayList<MeMatchScheduleDto> schedules) {
		if (schedules != null) {
			this.schedules = schedules;
		}
	}

	@Override
	public int getCount() {
		return schedules.size();
	}

	@Override
	public Object getItem(int position) {
		return schedules.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private TextView slot(final int row, final int side, String name) {
		TextView view = new TextView(activity);
		view.setText(name);
		view.setPadding(20, 10, 20, 10);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only a receiver registered for this exact action string gets the row and side
				// extras.
				Intent intent = new Intent("ACTION_CHANGE_KONCKOUT_PLAYERS");
				intent.putExtra("row", row);
				intent.putExtra("side", side);
				activity.sendBroadcast(intent);
			}
		});
		return view;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is never reused, so each call builds a new row with two new click listeners.
		LinearLayout row = new LinearLayout(activity);
		row.addView(slot(position, 0, schedules.get(position).getHomeCombineName()));
		TextView vs = new TextView(activity);
		vs.setText(" VS ");
		row.addView(vs);
		row.addView(slot(position, 1, schedules.get(position).getAwayCombineName()));
		return row;
	}
}
