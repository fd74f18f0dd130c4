/*
 * Lists the user's scores. onCreate inflates the layout, wires the back button and row clicks,
 * shows a progress dialog and starts ScoreListRequest on a background thread. Row clicks read from
 * the shared scores list, so that list must stay in the same order as the rows shown. Tapping a
 * row opens MyScoreDetailAct with that row's entry.
 */
package com.example.ydsport.activity.me;

import java.util.ArrayList;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.adapter.ScoreListAdapter;
import com.example.ydsport.bean.MyScoreListDto;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.RollProgressDialog;

/**
 * 我的成绩：参加过的比赛，点一场看各轮成绩
 */
public class MyScoreListAct extends YDBaseActivity {
	Context context;
	String requestUrl = AppConfig.baseUrl + "/Match/Match2016.ashx?m=5";
	Handler handler = new ScoreListHandler(this);
	Dialog progressDialog;
	ArrayList<MyScoreListDto> scores = new ArrayList<MyScoreListDto>();
	ScoreListAdapter adapter;
	ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.me2_score_list);
		context = this;
		findViewById(R.id.commonListBak).setOnClickListener(new ScoreListFinishListener(this));
		listView = (ListView) findViewById(R.id.listView);
		adapter = new ScoreListAdapter(this);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(context, MyScoreDetailAct.class);
				// Header views count as list positions, so subtracting getHeaderViewsCount maps a
				// row back to its index in scores; with one header, position 1 reads
				// scores.get(0).
				intent.putExtra("score", scores.get(position - listView.getHeaderViewsCount()));
				startActivity(intent);
			}
		});
		progressDialog = new RollProgressDialog(this);
		progressDialog.show();
		new Thread(new ScoreListRequest(this)).start();
	}
}
