/*
 * Selects one entry in the activity's cityTextViews row. On click it walks the whole list: the
 * remembered index gets the highlighted background and border colour, and every other entry is
 * reset to the plain drawable and colour.
 */
package com.example.ydsport.activity.live;

import android.view.View;
import android.widget.TextView;

import com.example.ydsport.R;

/**
 * 类名称：CityTimeTabListener
 * 描述：区域点击事件
 *类
 ***/
class CityTimeTabListener implements View.OnClickListener {
 final LiveCityHandler outer;
 private final int position;
 CityTimeTabListener(LiveCityHandler cityHandler, int position) {
  this.outer = cityHandler;
  this.position = position;
 }
 @Override
 public void onClick(View v) {
  // Restyling every entry, not just the tapped one, clears the previous selection without storing
  // which index it was.
  for (int i = 0; i < outer.activity.cityTextViews.size(); i++) {
   if (i == position) {
    outer.activity.cityTextViews.get(i).setBackgroundDrawable(outer.activity.getResources().getDrawable(R.drawable.loginbackground_live_othersearch));
    outer.activity.cityTextViews.get(i).setTextColor(outer.activity.getResources().getColor(R.color.province_line_border));
   } else {
    outer.activity.cityTextViews.get(i).setBackgroundDrawable(outer.activity.getResources().getDrawable(R.drawable.backnull));
    outer.activity.cityTextViews.get(i).setTextColor(outer.activity.getResources().getColor(R.color.tv_true));
   }
  }
 }
}
