package com.example.ydsport.view;

/**
 * NavigationHorizontalScrollView 中第 index 项被点击
 */
public interface OnDateSelectListener {
	void onDateSelected(int index);
}
