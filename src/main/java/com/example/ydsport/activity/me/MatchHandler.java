/*
 * Takes one page of my-match JSON, merges it into the activity's list, and refreshes the list
 * view.
 */
package com.example.ydsport.activity.me;

import android.os.Handler;
import android.os.Message;

/**
 * 我的比赛列表结果
 */
class MatchHandler extends Handler {
	final MeMatchActivity activity;

	MatchHandler(MeMatchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		String result = (String) msg.obj;
		// 下拉刷新或首次加载取第一页，先清掉旧数据
		if (activity.pageIndex == 1) {
			activity.matches.clear();
		}
		// A null or empty response adds nothing, but the adapter refresh and onRefreshComplete
		// still run so the pull indicator stops.
		if (result != null && result.length() > 0) {
			activity.parseMatches(result);
		}
		activity.adapter.notifyDataSetChanged();
		activity.listView.onRefreshComplete();
	}
}
