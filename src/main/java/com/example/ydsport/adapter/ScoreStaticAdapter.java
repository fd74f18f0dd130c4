/*
 * Lists summary rows, one MeMyScoreStaticItemDto each, starting from an empty list until setItems
 * replaces it. getView caches three text views in a ScoreStaticViewHolder. It fills them with the
 * name, the typeId value, and the typeName value followed by a percent sign.
 */
package com.example.ydsport.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.bean.MeMyScoreStaticItemDto;

import java.util.ArrayList;

//总排行adapter
public class ScoreStaticAdapter extends BaseAdapter {
	private Activity activity;
	private ArrayList<MeMyScoreStaticItemDto> items;
	private LayoutInflater inflater;

	/**
	 * Swaps the list reference only. The view updates after notifyDataSetChanged.
	 */
	public void setItems(ArrayList<MeMyScoreStaticItemDto> items) {
		this.items = items;
	}

	public ScoreStaticAdapter(Activity activity) {
		super();
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
		items = new ArrayList<MeMyScoreStaticItemDto>();
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int arg0) {
		return items.get(arg0);
	}

	public long getItemId(int arg0) {
		return arg0;
	}

	public View getView(int arg0, View view, ViewGroup arg2) {
		ScoreStaticViewHolder viewHolder;
		if(view == null){
			view = inflater.inflate(R.layout.me_my_score_total_act_item, null);
			viewHolder = new ScoreStaticViewHolder(this);
			viewHolder.nameText = (TextView) view.findViewById(R.id.tv_event_name);
			viewHolder.timesText = (TextView) view.findViewById(R.id.tv_total_times);
			viewHolder.percentText = (TextView) view.findViewById(R.id.tv_win_parcent);
			view.setTag(viewHolder);
		}else{
			viewHolder = (ScoreStaticViewHolder) view.getTag();
		}

		viewHolder.nameText.setText(items.get(arg0).getName());
		// Concatenating with "" turns the value into text, so a typeId of 12 shows "12".
		viewHolder.timesText.setText(items.get(arg0).getTypeId()+"");
		// A typeName of "60" shows as "60%".
		viewHolder.percentText.setText(items.get(arg0).getTypeName()+"%");

		return view;
	}

}
