/*
 * Single-choice list adapter for grouping plans. Each row is a CheckedTextView whose text and
 * check state come from the MeGroupFormatDto at that position, so the check state lives in the
 * data, not the view.
 */
package com.example.ydsport.activity.me;

import java.util.ArrayList;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.example.ydsport.bean.MeGroupFormatDto;

/**
 * 分组方案列表（单选）
 */
class GroupPlanAdapter extends BaseAdapter {
	final MeMatchChooseGroupingPlanAct owner;
	private final Activity activity;
	private ArrayList<MeGroupFormatDto> groupFormats = new ArrayList<MeGroupFormatDto>();

	GroupPlanAdapter(MeMatchChooseGroupingPlanAct owner, Activity activity) {
		this.owner = owner;
		this.activity = activity;
	}

	/**
	 * A null list is ignored and the previous list is kept; a non-null list is stored by
	 * reference, not copied.
	 */
	void setGroupFormats(ArrayList<MeGroupFormatDto> groupFormats) {
		if (groupFormats != null) {
			this.groupFormats = groupFormats;
		}
	}

	@Override
	public int getCount() {
		return groupFormats.size();
	}

	@Override
	public Object getItem(int position) {
		return groupFormats.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new view is built on every call, and convertView is not reused.
		CheckedTextView view = new CheckedTextView(activity);
		view.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
		view.setText(groupFormats.get(position).getDescription());
		// This sets a 48 dp minimum height; at a density of 2.0 that is 96 px.
		view.setMinHeight((int) (48 * activity.getResources().getDisplayMetrics().density));
		view.setGravity(android.view.Gravity.CENTER_VERTICAL);
		view.setChecked(groupFormats.get(position).isIfChecked());
		if (groupFormats.get(position).isIfChecked()) {
			view.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
		}
		return view;
	}
}
