/*
 * Lists the sports to pick from when publishing a result. onCreate binds the empty sports list to
 * MySportAdapter, then fetches the m=9 URL on a new thread. MySportHandler, built on the main
 * thread, refills sports from the JSON array reply and notifies the adapter.
 */
package com.example.ydsport.activity.cf;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.adapter.MySportAdapter;
import com.example.ydsport.bean.CFMysportData;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的运动：选一项运动去发布成绩。
 */
public class CFMySport extends YDBaseActivity {
	/**
	 * Shared with the adapter by reference; MySportHandler clears and refills this same list
	 * instead of replacing it, so the adapter keeps seeing the current data.
	 */
	List<CFMysportData> sports = new ArrayList<CFMysportData>();
	MySportAdapter sportAdapter;
	Handler handler = new MySportHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Application_ttd.getInstance().addActivity(this);
		setContentView(R.layout.cf_my_sport);
		findViewById(R.id.commonListBak).setOnClickListener(new PersonBackListener(this));
		ListView listView = (ListView) findViewById(R.id.lv_my_sport);
		sportAdapter = new MySportAdapter(this, sports);
		listView.setAdapter(sportAdapter);
		listView.setOnItemClickListener(new MySportItemClickListener(this));
		new Thread(new MySportLoadTask(this, AppConfig.sportResultUrl + "m=9")).start();
	}
}
