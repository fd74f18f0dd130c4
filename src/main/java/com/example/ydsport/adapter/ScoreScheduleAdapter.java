/*
 * Lists the schedule entries of one score item and serves as the nested adapter inside
 * MyScoreAdapter's expanded rows. getView binds the status, the two side names, a "home:away"
 * score and a win label. It then builds one line of per-detail scores from the first meeting item
 * only.
 */
package com.example.ydsport.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.bean.MeMyScoreScheduleItemDto;

import java.util.ArrayList;

//allAdapter
public class ScoreScheduleAdapter extends BaseAdapter {
	private Activity activity;

	private LayoutInflater inflater;
	private ArrayList<MeMyScoreScheduleItemDto> schedules;

	/**
	 * Replaces the list reference. A null list makes getCount throw.
	 */
	public void setSchedules(ArrayList<MeMyScoreScheduleItemDto> schedules) {
		this.schedules = schedules;
	}

	public ScoreScheduleAdapter(Activity activity) {
		super();
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
		schedules = new ArrayList<MeMyScoreScheduleItemDto>();
	}

	public int getCount() {
		return schedules.size();
	}

	public Object getItem(int arg0) {
		return schedules.get(arg0);
	}

	public long getItemId(int arg0) {
		return arg0;
	}

	public View getView(int arg0, View arg1, ViewGroup arg2) {
		ScoreScheduleViewHolder viewHolder;
		if(arg1 == null){
			arg1 = inflater.inflate(R.layout.me_my_score_total_actitem_item, null);
			viewHolder = new ScoreScheduleViewHolder(this);
			viewHolder.nameText = (TextView) arg1.findViewById(R.id.tv_name);
			viewHolder.homeNameText = (TextView) arg1.findViewById(R.id.tv_home_name);
			viewHolder.scoreText = (TextView) arg1.findViewById(R.id.tv_score);
			viewHolder.awayNameText = (TextView) arg1.findViewById(R.id.tv_away_name);
			viewHolder.winStatusText = (TextView) arg1.findViewById(R.id.tv_win_status);
			viewHolder.detailScoresText = (TextView) arg1.findViewById(R.id.tv_detail_socres);
			arg1.setTag(viewHolder);
		}else{
			viewHolder = (ScoreScheduleViewHolder) arg1.getTag();
		}

		viewHolder.nameText.setText(schedules.get(arg0).getStatusName());
		viewHolder.homeNameText.setText(schedules.get(arg0).getHomeCombineName());
		// For a home score of 3 and an away score of 1, this shows "3:1".
		viewHolder.scoreText.setText(schedules.get(arg0).getHomeScore()+":"+schedules.get(arg0).getAwayScore());
		viewHolder.awayNameText.setText(schedules.get(arg0).getAwayCombineName());
		// getWhichWinName must be non-null. Only the exact label "胜" gets the green color and any
		// other text gets red. Both branches reset a recycled row.
		if(schedules.get(arg0).getWhichWinName().equals("胜")){
			viewHolder.winStatusText.setTextColor(activity.getResources().getColor(R.color.text_color_green));
		}else{
			viewHolder.winStatusText.setTextColor(activity.getResources().getColor(R.color.text_color_red));
		}
		viewHolder.winStatusText.setText(schedules.get(arg0).getWhichWinName());

		// Starts empty, so a null or empty meeting list leaves the detail line blank instead of
		// keeping a recycled row's text.
		String detail = "";
		if (schedules.get(arg0).getMeetingItemDtos() != null
				&& schedules.get(arg0).getMeetingItemDtos().size() > 0) {
			// Only the first meeting item is read, and its detail list must be non-null. Each
			// detail adds "home:away " with a trailing space, so details 21:15 and 18:21 give
			// "21:15 18:21 ".
			for (int j = 0; j < schedules.get(arg0).getMeetingItemDtos()
					.get(0).getListScoreDetailDto().size(); j++) {
				detail += schedules.get(arg0).getMeetingItemDtos().get(0)
						.getListScoreDetailDto().get(j)
						.getHomeScore()
						+ ":"
						+ schedules.get(arg0).getMeetingItemDtos().get(0)
								.getListScoreDetailDto().get(j)
								.getAwayScore() + " ";
			}
		}
		viewHolder.detailScoresText.setText(detail);
		return arg1;
	}
}
