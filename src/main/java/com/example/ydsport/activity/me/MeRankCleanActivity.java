/*
 * Shows the user's cleared ranking points. The list either arrives as a serialized extra from the
 * caller or, when that extra is absent, is fetched on a background thread and parsed by
 * parseResult. The adapter reads cleanList itself, so the entries parseResult appends are the rows
 * the list view shows. parseResult fills only fields and touches no views.
 */
package com.example.ydsport.activity.me;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import android.os.Bundle;
import android.os.Handler;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.adapter.RankingAdapter;
import com.example.ydsport.bean.MeRankingDataDto;
import com.example.ydsport.utils.AppConfig;

/**
 * 已清零的积分
 */
public class MeRankCleanActivity extends YDBaseActivity {
	Handler handler = new MeRankCleanResultHandler(this);
	List<MeRankingDataDto> rankList = new ArrayList<MeRankingDataDto>();
	List<MeRankingDataDto> cleanList = new ArrayList<MeRankingDataDto>();
	int rtCode;
	String msg;
	int total;
	TextView totalText;
	BaseAdapter adapter;

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.me2_rank_clean);
		findViewById(R.id.commonListBak).setOnClickListener(new MeRankCleanBackListener(this));
		findViewById(R.id.tv_rule).setOnClickListener(new MeRankCleanRuleClickListener(this));
		totalText = (TextView) findViewById(R.id.tv_total);
		adapter = new RankingAdapter(this, cleanList);
		((ListView) findViewById(R.id.listView)).setAdapter(adapter);
		// This cast is unchecked, which is why onCreate suppresses the warning. A missing extra
		// yields null, and the network fetch runs instead.
		List<MeRankingDataDto> given = (List<MeRankingDataDto>) getIntent().getSerializableExtra("clearListMeRankingDataDto");
		if (given != null) {
			cleanList.addAll(given);
			totalText.setText(cleanList.size() + "");
		} else {
			new Thread(new MeRankCleanRequestTask(this, AppConfig.baseUrl + "/Match/Match2016.ashx?m=3")).start();
		}
	}

	void parseResult(String json) {
		try {
			JSONObject obj = new JSONObject(json);
			// optInt gives 0 when RtCode is missing, the same value the catch block sets on
			// failure.
			rtCode = obj.optInt("RtCode");
			msg = obj.optString("Msg");
			JSONArray clean = obj.optJSONArray("Clean");
			for (int i = 0; clean != null && i < clean.length(); i++) {
				cleanList.add(new MeRankingDataDto(clean.getJSONObject(i)));
			}
			// total counts every entry now in cleanList, including any added before this call.
			total = cleanList.size();
		} catch (Exception e) {
			rtCode = 0;
			msg = "获取失败";
		}
	}
}
