package com.example.ydsport.activity.me;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 我的比赛：点一场比赛打开详情
 */
class MatchItemClickListener implements AdapterView.OnItemClickListener {
	final MeMatchActivity activity;

	MatchItemClickListener(MeMatchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int index = position - activity.listView.getHeaderViewsCount();
		if (index < 0 || index >= activity.matches.size()) {
			return;
		}
		Intent intent = new Intent(activity, MeMatchDetilActivity.class);
		intent.putExtra("Id", activity.matches.get(index).getId());
		activity.startActivity(intent);
	}
}
