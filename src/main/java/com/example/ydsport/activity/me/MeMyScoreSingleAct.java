/*
 * Lists the matches the user played in one sport, page by page, with three tabs. The "sportItem"
 * extra supplies the title. Each tab label has its own click listener, and the pull list has a
 * refresh listener. onCreate shows the loading dialog and calls loadData, which runs
 * MyScoreSingleLoadRunnable on a new thread. pageIndex, refreshing and hasMore start at 1, true
 * and true.
 */
package com.example.ydsport.activity.me;

import java.util.ArrayList;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.adapter.MyScoreAdapter;
import com.example.ydsport.bean.MeMyScoreSingleDto;
import com.example.ydsport.bean.MeMyScoreStaticItemDto;
import com.example.ydsport.utils.RollProgressDialog;
import com.example.ydsport.view.PullListView;

/**
 * 一个运动项目中我参加的比赛（分页），三个标签页
 */
public class MeMyScoreSingleAct extends YDBaseActivity {
	Context context;
	String requestUrl;
	int pageIndex = 1;
	MeMyScoreStaticItemDto sportItem;
	/**
	 * Both flags start true before the first load.
	 */
	boolean refreshing = true, hasMore = true;
	Handler handler = new MyScoreSingleHandler(this);
	Dialog loadingDialog;
	PullListView listView;
	MyScoreAdapter adapter;
	ArrayList<MeMyScoreSingleDto> dataList = new ArrayList<MeMyScoreSingleDto>();
	TextView tabAllText, tabTwoText, tabThreeText;
	View tabAllContent, tabTwoContent, tabThreeContent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.me2_score_single);
		context = this;
		// Must be present: its getName is read on the next line.
		sportItem = (MeMyScoreStaticItemDto) getIntent().getSerializableExtra("sportItem");
		((TextView) findViewById(R.id.commonListTitle)).setText(sportItem.getName());
		findViewById(R.id.commonListBak).setOnClickListener(new MyScoreSingleCloseListener(this));
		tabAllText = (TextView) findViewById(R.id.tv_tab_all);
		tabTwoText = (TextView) findViewById(R.id.tv_tab_two);
		tabThreeText = (TextView) findViewById(R.id.tv_tab_three);
		// The same pull_list view as listView below, so the first tab's content and the list are
		// one object.
		tabAllContent = findViewById(R.id.pull_list);
		tabTwoContent = findViewById(R.id.ll_tab_two);
		tabThreeContent = findViewById(R.id.ll_tab_three);
		tabAllText.setOnClickListener(new MyScoreSingleTabAllListener(this));
		tabTwoText.setOnClickListener(new MyScoreSingleTabTwoListener(this));
		tabThreeText.setOnClickListener(new MyScoreSingleTabThreeListener(this));
		listView = (PullListView) findViewById(R.id.pull_list);
		adapter = new MyScoreAdapter(this);
		listView.setAdapter(adapter);
		listView.setonRefreshListener(new MyScoreSingleRefreshListener(this));
		loadingDialog = new RollProgressDialog(this);
		loadingDialog.show();
		loadData();
	}

	/**
	 * Each call starts another thread; earlier loads are not cancelled.
	 */
	void loadData() {
		new Thread(new MyScoreSingleLoadRunnable(this)).start();
	}
}
