/*
 * Maps the list's refresh callback to MeMoyActivity.loadData. A pull-down asks for page 0 and a
 * pull-up for the page after pageIndex, so with pageIndex 2 it loads page 3.
 */
package com.example.ydsport.activity.me;

import com.example.ydsport.view.OnRefreshListener;

/**
 * 下拉刷新第0页，上拉加载下一页
 */
class MoyRefreshListener implements OnRefreshListener {
	final MeMoyActivity activity;

	MoyRefreshListener(MeMoyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(boolean isRefresh) {
		activity.loadData(isRefresh ? 0 : activity.pageIndex + 1);
	}
}
