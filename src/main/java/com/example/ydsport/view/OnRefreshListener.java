package com.example.ydsport.view;

/**
 * PullListView 的刷新回调：true 为下拉刷新，false 为加载更多
 */
public interface OnRefreshListener {
	void onRefresh(boolean isRefresh);
}
