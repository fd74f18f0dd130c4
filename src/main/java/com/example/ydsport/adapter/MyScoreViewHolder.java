/*
 * Caches the views of one score row, including the detail layout, nested ListView and arrow image
 * that MyScoreAdapter switches when an item is expanded.
 */
package com.example.ydsport.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

//我的积分viewholder
class MyScoreViewHolder{
	LinearLayout itemLayout;
	LinearLayout detailLayout; 
	TextView eventNameText;
	TextView timeText;
	TextView detailText;
	ListView listView;
	ImageView arrowImage;
	final MyScoreAdapter adapter;
	
	MyScoreViewHolder(MyScoreAdapter adapter){
		this.adapter = adapter;
	}
}
