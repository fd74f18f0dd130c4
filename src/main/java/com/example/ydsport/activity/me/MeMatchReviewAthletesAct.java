/*
 * Lists the athletes applying for one event item so they can be reviewed. It loads them on a
 * background thread into a list shared with the adapter. A receiver registered at startup listens
 * for the review-success broadcast and is unregistered in onDestroy. Leaving with the back key
 * broadcasts a match-detail update, so other screens can refresh.
 */
package com.example.ydsport.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.adapter.ReviewAthletesAdapter;
import com.example.ydsport.bean.MeApplyAthletesDto;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.RollProgressDialog;
import com.example.ydsport.view.PullListView;

import java.util.ArrayList;

// 我的赛事--报长--审核 Activity
public class MeMatchReviewAthletesAct extends YDBaseActivity {

	private PullListView listView;
	ReviewAthletesAdapter adapter;
	ArrayList<MeApplyAthletesDto> athletes;
	private String eventItemId;
	Activity activity;
	RollProgressDialog loadingDialog;
	// 异步处理线程Handler
	Handler handler = new ReviewHandler(this);	
	String athletesUrl;
	
	/**
	 * initArgs sets activity and eventItemId, which loadAthletes needs for the dialog and URL,
	 * before the request starts.
	 */
	private void init() {
		initArgs();
		loadAthletes();
		initViews();
	}
		
	private void initArgs(){
		activity = this;
		eventItemId = getIntent().getExtras().getString("event_item_id");
		// 接收报长审核情况广播
		registerReviewReceiver();
	}
	
	private void initViews(){
		LinearLayout llBack = (LinearLayout) findViewById(R.id.commonListBak);
		llBack.setOnClickListener(new ReviewBackClickListener(this));
		listView = (PullListView)findViewById(R.id.pullListView1);
		adapter = new ReviewAthletesAdapter(activity);
		// The adapter is given this same list object, so it can show whatever is put into
		// athletes.
		athletes = new ArrayList<MeApplyAthletesDto>();
		adapter.setAthletes(athletes);
		listView.setAdapter(adapter);
	}
		
	final void loadAthletes() {
		if(loadingDialog == null) {
			loadingDialog = new RollProgressDialog(activity);
		}
		loadingDialog.show();
		// Request code m=6 with the event item id; the task reads the URL from athletesUrl.
		athletesUrl = AppConfig.baseUrl + Application_ttd.getInstance().getMatchPath() + "m=6" + "&event_item_id=" + eventItemId;
		LoadReviewAthletesTask task = new LoadReviewAthletesTask(this);
		new Thread(task).start();
	}
	
	// 注册接受者
	private void registerReviewReceiver() {
		// Assigns the reviewReceiver field declared further down; onDestroy depends on this
		// assignment.
		reviewReceiver = new ReviewSuccessReceiver(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("MEMATCH_REVIEW_SUCCESS_UPDATE_DATA");
		registerReceiver(reviewReceiver, intentFilter);
	}
	
	// 注销接受者
	private void unregisterReviewReceiver() {
		unregisterReceiver(reviewReceiver);
	}

	/**
	 * 监听返回--重写返回方法
	 */
	@Override
	public void onBackPressed() {
		// The broadcast is sent after the back press has been handled, and only on the back key,
		// not on the header's back control.
		super.onBackPressed();
		Intent intent = new Intent("UPDATE_MATCH_DETAIL_MESSAGE");
		sendBroadcast(intent);
	}

	// 报长审核接受者
	private ReviewSuccessReceiver reviewReceiver;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Application_ttd.getInstance().addActivity(this);
		setContentView(R.layout.me_match_review_athlete_act);
		init();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReviewReceiver();
	}


}
