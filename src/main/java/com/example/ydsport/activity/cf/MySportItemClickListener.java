/*
 * Turns a tap on a sport row into navigation. By default it opens CFChooseMySportAct for that
 * sport. When this screen was launched with flag "senior", it opens that sport's ranking in
 * MeMySeniorActivity instead.
 */
package com.example.ydsport.activity.cf;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.ydsport.activity.me.MeMySeniorActivity;
import com.example.ydsport.bean.CFMysportData;
import com.example.ydsport.bean.MeSeniorDto;

import java.util.ArrayList;

/**
 * 选中一项运动，去填成绩
 */
class MySportItemClickListener implements AdapterView.OnItemClickListener {
	final CFMySport activity;

	MySportItemClickListener(CFMySport activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes activity.sports directly, so the list's rows must stay in the same
		// order as that list.
		CFMysportData sport = activity.sports.get(position);
		Intent intent = new Intent(activity, CFChooseMySportAct.class);
		intent.putExtra("SpName", sport.getName());
		intent.putExtra("code", sport.getCode());
		if ("senior".equals(activity.getIntent().getStringExtra("flag"))) {
			// 从“我的”高手排行进来：看这项运动的排行
			intent = new Intent(activity, MeMySeniorActivity.class);
			// The first intent and its extras are dropped here; the ranking screen receives name
			// (not SpName), code and an empty MeSeniorDto list.
			intent.putExtra("name", sport.getName());
			intent.putExtra("code", sport.getCode());
			intent.putExtra("senior", new ArrayList<MeSeniorDto>());
		}
		activity.startActivity(intent);
	}
}
