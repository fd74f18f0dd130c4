package com.example.ydsport.activity.cf;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.ydsport.bean.CFMysportData;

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
		CFMysportData sport = activity.sports.get(position);
		Intent intent = new Intent(activity, CFChooseMySportAct.class);
		intent.putExtra("SpName", sport.getName());
		intent.putExtra("code", sport.getCode());
		activity.startActivity(intent);
	}
}
