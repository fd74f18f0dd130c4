/*
 * Highlights one entry in the activity's timeTextViews row when it is tapped. Each listener keeps
 * the index it was built with, and on click it restyles the whole list so that only that index has
 * the selected look.
 */
package com.example.ydsport.activity.live;

import android.view.View;
import android.widget.TextView;

import com.example.ydsport.R;

	/**
	 * 类名称：CityAreaTabListener
	 * 描述：时间点击事件
	 *类
	 ***/
	class CityAreaTabListener implements View.OnClickListener {
		 final LiveCityHandler outer;
		 /**
		  * Index into timeTextViews, fixed at construction. LiveCityHandler passes its loop
		  * counter i, so the index matches the label's order in the list.
		  */
		 private final int position;
		 CityAreaTabListener(LiveCityHandler timeHandler, int position) {
			this.outer = timeHandler;
			this.position = position;
		}
		 @Override
		 public void onClick(View v) {
		  for (int i = 0; i < outer.activity.timeTextViews.size(); i++) {
		   if (i == position) {
		    outer.activity.timeTextViews.get(i).setBackgroundDrawable(outer.activity.getResources().getDrawable(R.drawable.loginbackground_live_othersearch));
		    outer.activity.timeTextViews.get(i).setTextColor(outer.activity.getResources().getColor(R.color.province_line_border));
		   } else {
		    outer.activity.timeTextViews.get(i).setBackgroundDrawable(outer.activity.getResources().getDrawable(R.drawable.backnull));
		    outer.activity.timeTextViews.get(i).setTextColor(outer.activity.getResources().getColor(R.color.tv_true));
		   }
		  }
		 }
		}
