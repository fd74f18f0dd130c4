/*
 * Lists score entries, each of which can expand in place. getView binds the name, date and status
 * through a MyScoreViewHolder, then reads the item's isIfShow flag. When the flag is set, it
 * attaches a ScoreScheduleAdapter over the item's schedule entries to the row's nested ListView
 * and calls ListViewUtils.setListViewHeight on it. Otherwise it hides the detail area. The arrow
 * image follows the same flag.
 */
package com.example.ydsport.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.bean.MeMyScoreSingleDto;
import com.example.ydsport.utils.ListViewUtils;

import java.util.ArrayList;

//我的积分adapter
public class MyScoreAdapter extends BaseAdapter {
	private Activity activity;
	private LayoutInflater inflater;
	private ArrayList<MeMyScoreSingleDto> scores;

	/**
	 * Replaces the list reference, and callers refresh with notifyDataSetChanged. Before any call,
	 * the empty list from the constructor gives zero rows.
	 */
	public void setScores(ArrayList<MeMyScoreSingleDto> scores) {
		this.scores = scores;
	}

	public MyScoreAdapter(Activity activity) {
		super();
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
		scores = new ArrayList<MeMyScoreSingleDto>();
	}

	public int getCount() {
		return scores.size();
	}

	public Object getItem(int arg0) {
		return scores.get(arg0);
	}

	public long getItemId(int arg0) {
		return arg0;
	}

	public View getView(final int arg0, View arg1, ViewGroup arg2) {
		MyScoreViewHolder viewHolder;
		if (arg1 == null) {
			arg1 = inflater.inflate(R.layout.me_my_score_single_act_item, null);
			viewHolder = new MyScoreViewHolder(this);
			viewHolder.itemLayout = (LinearLayout) arg1.findViewById(R.id.ll_item);
			viewHolder.detailLayout = (LinearLayout) arg1.findViewById(R.id.ll_detail_score);
			viewHolder.eventNameText = (TextView) arg1.findViewById(R.id.tv_event_name);
			viewHolder.timeText = (TextView) arg1.findViewById(R.id.tv_time);
			viewHolder.detailText = (TextView) arg1.findViewById(R.id.tv_detail);
			viewHolder.listView = (ListView) arg1.findViewById(R.id.list_view);
			viewHolder.arrowImage = (ImageView) arg1.findViewById(R.id.iv_arrows);
			arg1.setTag(viewHolder);
		} else {
			viewHolder = (MyScoreViewHolder) arg1.getTag();
		}
		viewHolder.eventNameText.setText(scores.get(arg0).getName());
		viewHolder.timeText.setText(scores.get(arg0).getCreatedDate());
		viewHolder.detailText.setText(scores.get(arg0).getStatusName());

		// Both branches set the arrow and the detail visibility, so a recycled row never keeps the
		// expanded state of an earlier item.
		if (scores.get(arg0).isIfShow()) {
			viewHolder.arrowImage.setBackgroundResource(R.drawable.icon_mood_up);
			viewHolder.detailLayout.setVisibility(View.VISIBLE);
			// A new nested adapter is built on every bind of an expanded row, so it always shows
			// the current item's schedules.
			ScoreScheduleAdapter adapter = new ScoreScheduleAdapter(activity);
			adapter.setSchedules(scores.get(arg0).getMeMyScoreScheduleItemDtos());
			viewHolder.listView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
			// Called after the adapter is attached and notified, so the helper sees the nested
			// list with its new adapter in place.
			ListViewUtils.setListViewHeight(viewHolder.listView);
			viewHolder.listView.setFocusable(false);
		} else {
			viewHolder.detailLayout.setVisibility(View.GONE);
			viewHolder.arrowImage.setBackgroundResource(R.drawable.icon_mood_down);
		}
		return arg1;
	}
}
