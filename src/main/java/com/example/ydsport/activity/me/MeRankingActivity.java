/*
 * Fetches the user's per-event rankings, total points and cleared points in one background
 * request. parseResult runs on that thread and only fills fields (rtCode, msg, total and the two
 * lists), leaving the views to other code. Separate listeners lead to the cleared-points screen
 * and the rule page.
 */
package com.example.ydsport.activity.me;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.bean.MeRankingDataDto;
import com.example.ydsport.utils.AppConfig;

/**
 * 我的排名积分：各项目排名与总积分；可看已清零的积分和积分规则
 */
public class MeRankingActivity extends YDBaseActivity {
	Handler handler = new MeRankingResultHandler(this);
	List<MeRankingDataDto> rankList = new ArrayList<MeRankingDataDto>();
	List<MeRankingDataDto> cleanList = new ArrayList<MeRankingDataDto>();
	int rtCode;
	String msg;
	int total;
	TextView totalText;
	LinearLayout rankLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.me2_ranking);
		findViewById(R.id.commonListBak).setOnClickListener(new MeRankingBackListener(this));
		totalText = (TextView) findViewById(R.id.tv_total);
		rankLayout = (LinearLayout) findViewById(R.id.ll_rank);
		findViewById(R.id.tv_clean).setOnClickListener(new MeRankingCleanClickListener(this));
		findViewById(R.id.tv_rule).setOnClickListener(new MeRankingWebClickListener(this));
		// This is the same endpoint and query the cleared-points screen uses when it gets no list
		// extra.
		new Thread(new MeRankingRequestTask(this, AppConfig.baseUrl + "/Match/Match2016.ashx?m=3")).start();
	}

	/**
	 * RtCode, Msg, Total, Data（当前排名）, Clean（已清零）
	 */
	void parseResult(String json) {
		try {
			JSONObject obj = new JSONObject(json);
			rtCode = obj.optInt("RtCode");
			msg = obj.optString("Msg");
			// Total is taken from the server rather than counted from the arrays.
			total = obj.optInt("Total");
			JSONArray data = obj.optJSONArray("Data");
			// The null check inside the loop condition turns a missing Data array into zero
			// iterations instead of an exception.
			for (int i = 0; data != null && i < data.length(); i++) {
				rankList.add(new MeRankingDataDto(data.getJSONObject(i)));
			}
			// cleanList is emptied first, so it holds only this response's Clean entries; rankList
			// is appended to as it is.
			cleanList.clear();
			JSONArray clean = obj.optJSONArray("Clean");
			for (int i = 0; clean != null && i < clean.length(); i++) {
				cleanList.add(new MeRankingDataDto(clean.getJSONObject(i)));
			}
		} catch (Exception e) {
			// Any parse failure, such as a non-JSON body, reports RtCode 0 with a fixed message.
			// Entries added before the failure stay in the lists.
			rtCode = 0;
			msg = "获取失败";
		}
	}
}
