/*
 * Rebuilds two rows of selectable labels from a downloaded response. handleMessage reads the
 * string in msg.obj, empties the activity's lists and layouts, and lets activity.parseCityTimeList
 * fill cityTimes. It then inflates one live_city_time view per entry: entry 1 feeds the city row
 * with CityTimeTabListener, and entry 0 feeds the time row with CityAreaTabListener.
 */
package com.example.ydsport.activity.live;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.bean.ActionCityDto;
import com.example.ydsport.bean.CityTimeDto;

/**
 * 类名称：LiveCityHandler
 * 描述：列表区域
 *类
 ***/
class LiveCityHandler extends Handler {
   final LiveSearchActivity activity;
 LiveCityHandler(LiveSearchActivity activity) {
  this.activity = activity;
 }
  @Override
  public void handleMessage(Message message) {
   String response = (String) message.obj;
   System.out.println("------------response-------"+response);
   // Clearing first stops a repeated response from appending duplicate labels. The listeners index
   // these lists, so list order must match layout order.
   activity.cityTimes.clear();
   activity.cityTextViews.clear();
   activity.timeTextViews.clear();
   activity.cityTimeLayout.removeAllViews();
   activity.timeLayout.removeAllViews();
   activity.parseCityTimeList(response);
   // Relies on parsing having produced at least two entries in cityTimes.
   for (int i = 0; i < activity.cityTimes.get(1).getListActionCityDto().size(); i++) {
    View convertView = LayoutInflater.from(activity).inflate(
      R.layout.live_city_time, null);
    TextView tv = (TextView) convertView.findViewById(R.id.tv_ct);
    tv.setText(activity.cityTimes.get(1).getListActionCityDto().get(i)
      .getName());
    activity.cityTextViews.add(tv);//加入城市集合
    tv.setOnClickListener(new CityTimeTabListener(this, i));
    activity.cityTimeLayout.addView(convertView);//加入城市布局
   }
   //时间
   for (int i = 0; i < activity.cityTimes.get(0).getListActionCityDto().size(); i++) {
    View convertView = LayoutInflater.from(activity).inflate(
      R.layout.live_city_time, null);
    TextView tv = (TextView) convertView.findViewById(R.id.tv_ct);
    tv.setText(activity.cityTimes.get(0).getListActionCityDto().get(i).getName());
    activity.timeTextViews.add(tv);
    tv.setOnClickListener(new CityAreaTabListener(this, i));
    activity.timeLayout.addView(convertView);
   }
  }
 }
