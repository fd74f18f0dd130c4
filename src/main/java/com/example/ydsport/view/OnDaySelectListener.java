package com.example.ydsport.view;

import android.view.View;

/**
 * MyCalendar 中某天被点击；day 为 yyyy-MM-dd
 */
public interface OnDaySelectListener {
	void onDaySelect(View view, String day);
}
