/*
 * Shows the fragment's ratingList as rows of rater name and comment. The list is read live on
 * every call and no copy is kept.
 */
package com.example.ydsport.activity.train;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.bean.TrainRatingDto;

/**
 * 陪练详情左页的评价列表：评价人和评价内容
 */
class RatingAdapter extends BaseAdapter {
	final TrainDetaiLeftFragment fragment;

	RatingAdapter(TrainDetaiLeftFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Because no copy is kept, the fragment must call notifyDataSetChanged after changing
	 * ratingList, or the count and the rows can disagree.
	 */
	@Override
	public int getCount() {
		return fragment.ratingList.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.ratingList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is. Both of its texts are overwritten below, so no values
		// from an earlier rating remain.
		if (convertView == null) {
			convertView = LayoutInflater.from(fragment.activity).inflate(
					R.layout.train_rating_item, null);
		}
		TrainRatingDto rating = fragment.ratingList.get(position);
		((TextView) convertView.findViewById(R.id.tv_name)).setText(rating.getName());
		((TextView) convertView.findViewById(R.id.tv_content)).setText(rating.getDescription());
		return convertView;
	}
}
