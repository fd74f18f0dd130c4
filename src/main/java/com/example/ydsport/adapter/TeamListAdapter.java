/*
 * Lists team names as padded plain TextViews, one per team, built new on every getView call with
 * no reuse. setData swaps in a list by reference. The caller then notifies the adapter so the list
 * view redraws, and until the first call the list is empty.
 */
package com.example.ydsport.adapter;

import java.util.ArrayList;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.ydsport.bean.MyTeamListDto;

/**
 * 我的代表队列表
 */
public class TeamListAdapter extends BaseAdapter {
	private Activity activity;
	private ArrayList<MyTeamListDto> teams = new ArrayList<MyTeamListDto>();

	public TeamListAdapter(Activity activity) {
		this.activity = activity;
	}

	public void setData(ArrayList<MyTeamListDto> teams) {
		this.teams = teams;
	}

	@Override
	public int getCount() {
		return teams.size();
	}

	@Override
	public Object getItem(int position) {
		return teams.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = new TextView(activity);
		view.setPadding(20, 20, 20, 20);
		view.setText(teams.get(position).getTeamName());
		return view;
	}
}
