/*
 * Opens the detail screen for the tapped match and passes its id as the Id extra.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.ydsport.utils.Application_ttd;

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
		// List positions count header views first; with one header, position 1 maps to matches
		// index 0.
		int index = position - activity.listView.getHeaderViewsCount();
		// Taps outside the data range, such as on a header, are ignored.
		if (index < 0 || index >= activity.matches.size()) {
			return;
		}
		// 赛制（1 专业、0 业余）随所点的比赛，详情与赛程按它选接口
		Application_ttd.getInstance().matchType = activity.matches.get(index).getIsRealName();
		Intent intent = new Intent(activity, MeMatchDetilActivity.class);
		intent.putExtra("Id", activity.matches.get(index).getId());
		activity.startActivity(intent);
	}
}
