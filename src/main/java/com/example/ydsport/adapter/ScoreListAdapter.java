/*
 * Adapts a list of MyScoreListDto items to rows of banner image, name and description. The list
 * starts empty and is replaced through setScores. Recycled rows reuse a ScoreItemHolder kept in
 * the view tag.
 */
package com.example.ydsport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.bean.MyScoreListDto;
import com.example.ydsport.utils.ImageLoader2;

import java.util.ArrayList;

public class ScoreListAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<MyScoreListDto> scores;
	public ScoreListAdapter(Context context){
		this.context = context;
		scores = new ArrayList<MyScoreListDto>();
	}
	/**
	 * Replaces the list by reference; the view refreshes only when notifyDataSetChanged is called
	 * elsewhere.
	 */
	public void setScores(ArrayList<MyScoreListDto> myScoreListDto) {
		scores = myScoreListDto;
	}

	@Override
	public int getCount() {
		return scores.size();
	}

	@Override
	public Object getItem(int position) {
		return scores.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ScoreItemHolder item = null;
		if(convertView == null){
			item = new ScoreItemHolder(this);
			convertView =LayoutInflater.from(context).inflate(R.layout.me_my_score_item, null);
			item.logo = (ImageView) convertView.findViewById(R.id.iv_logo);
			item.name = (TextView) convertView.findViewById(R.id.tv_name);
			item.time = (TextView) convertView.findViewById(R.id.tv_time);
			convertView.setTag(item);
		}else{
			item = (ScoreItemHolder) convertView.getTag();
		}
		ImageLoader2.displayImage(item.logo, scores.get(position).getBannerImgUrl());
		item.name.setText(scores.get(position).getName());
		// The time view is filled with the item's description.
		item.time.setText(scores.get(position).getDescription());
		return convertView;
	}

}
