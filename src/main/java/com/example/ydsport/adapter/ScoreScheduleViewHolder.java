/*
 * Holds the six text views of one schedule row. They are looked up once on inflation, so
 * ScoreScheduleAdapter can rebind recycled rows without searching the layout again.
 */
package com.example.ydsport.adapter;

import android.widget.TextView;

//总排行//all//viewholder
class ScoreScheduleViewHolder{
	protected TextView nameText;
	protected TextView homeNameText;
	protected TextView scoreText;
	protected TextView awayNameText;
	protected TextView winStatusText;
	protected TextView detailScoresText;
	final ScoreScheduleAdapter adapter;
	
	ScoreScheduleViewHolder(ScoreScheduleAdapter adapter){
		this.adapter = adapter;
	}
}
