/*
 * Shows one event item's group-draw list and drives the background requests behind it: loading the
 * draws, loading match info, loading round enrolls and submitting groups. Each request method
 * lazily creates one shared progress dialog and shows it. It then builds its URL into a field and
 * starts a task on a new thread, handing the task only this activity, so the task reaches the URL
 * and results through the activity's fields. Startup reads the intent extras and registers a
 * broadcast receiver before the first request, and onDestroy unregisters it.
 */
package com.example.ydsport.activity.me;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.adapter.GroupDrawAdapter;
import com.example.ydsport.bean.MeChooseGroupDrawDto;
import com.example.ydsport.bean.MeGroupCombineDto;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.RollProgressDialog;
import com.example.ydsport.view.PullListView;

import java.util.ArrayList;

public class MeMatchGroupDrawAct extends YDBaseActivity {

	/**
	 * Read from the "if_is_seeds_first" extra and used as the m value of the round-enrolls URL.
	 */
	private int seedsFirst;
	private PullListView pullListView;
	GroupDrawAdapter adapter;
	ArrayList<MeChooseGroupDrawDto> groupDraws;
	String eventItemId;
	/**
	 * Bundle.getInt returns 0 when the extra is missing, so this default of 1 is overwritten even
	 * then.
	 */
	private int gameEvtItemId = 1;
	Activity activity;
	RollProgressDialog loadingDialog;
	// 异步处理线程Handler
	Handler handler = new GroupDrawHandler(this);	
	String matchInfoUrl = "";
	String groupDrawUrl;
	MeGroupCombineDto combineDto = null;
	String submitUrl = "";
	String roundEnrollsUrl = "";
	private Button preButton;
	 
	// 完成报长更新数据的广播接受者
	private UpdatePlayersReceiver updateReceiver;
	
	private LinearLayout updatePlayersLayout;
	
	/**
	 * initArgs must run first because loadGroupDraws needs activity to build the dialog and
	 * eventItemId for the URL; the views are built only after the load thread has started.
	 */
	private void init() {
		initArgs();
		loadGroupDraws();
		initViews();
	}
	
	/**
	 * 提交本组的选手进程
	 * @param groupIds
	 */
	final void submitGroups(String groupIds) {
		// One dialog is created on first use and then shared by every request method in this
		// activity.
		if(loadingDialog == null) {
			loadingDialog = new RollProgressDialog(activity);
		}
		loadingDialog.show();
		// The ids string is appended to the URL exactly as passed, with m=22 as the request code.
		submitUrl = AppConfig.baseUrl + Application_ttd.getInstance().getMatchPath() + "m=22&pge_ids=" + groupIds;
		// The task is built from this activity alone, which is why the URL is left in submitUrl
		// first.
		SubmitGroupsTask task = new SubmitGroupsTask(this);
		new Thread(task).start();
	}
	
	private void initArgs(){
		activity = this;
		eventItemId = getIntent().getExtras().getString("event_item_id");
		seedsFirst = getIntent().getExtras().getInt(
				"if_is_seeds_first");
		// 游戏项目id
		gameEvtItemId = getIntent().getExtras().getInt(
				"game_evt_item_id");
		
		// 注冊广播接受者
		registerUpdateReceiver();
		
	}
	
	private void initViews(){
		LinearLayout llBack = (LinearLayout) findViewById(R.id.commonListBak);
		llBack.setOnClickListener(new BackClickListener2(this));

		preButton = (Button)findViewById(R.id.bt_pre);
		
		pullListView = (PullListView)findViewById(R.id.pull_list);
		adapter = new GroupDrawAdapter(activity);
		adapter.setGroups(groupDraws);
		// The game event item id is passed to the adapter as its column count.
		adapter.setColumnCount(gameEvtItemId);
		pullListView.setAdapter(adapter);
		preButton.setOnClickListener(new PreClickListener(this));
		updatePlayersLayout = (LinearLayout)findViewById(R.id.ll_update_players);
		updatePlayersLayout.setOnClickListener(new UpdatePlayersClickListener2(this));
	}
		
	final void loadGroupDraws() {
		if(loadingDialog == null) {
			loadingDialog = new RollProgressDialog(activity);
		}
		loadingDialog.show();
		groupDrawUrl = AppConfig.baseUrl + Application_ttd.getInstance().getMatchPath() + "m=19&event_item_id=" + eventItemId;
		LoadGroupDrawTask task = new LoadGroupDrawTask(this);
		new Thread(task).start();
	}
	
	final void loadMatchInfo() {
		if(loadingDialog == null) {
			loadingDialog = new RollProgressDialog(activity);
		}
		loadingDialog.show();
		matchInfoUrl = AppConfig.baseUrl + Application_ttd.getInstance().getMatchPath() + "m=10&event_item_id=" + eventItemId;
		LoadMatchInfoTask task = new LoadMatchInfoTask(this);
		new Thread(task).start();
	}
	
	final void loadRoundEnrolls() {
		if(loadingDialog == null) {
			loadingDialog = new RollProgressDialog(activity);
		}
		loadingDialog.show();
		// Unlike the other requests, the m value here is not fixed but comes from the seedsFirst
		// extra, for example 14 gives "m=14&event_item_id=...".
		roundEnrollsUrl = AppConfig.baseUrl + Application_ttd.getInstance().getMatchPath() + "m=" + seedsFirst + "&event_item_id=" + eventItemId;
		LoadRoundEnrollsTask task = new LoadRoundEnrollsTask(this);
		new Thread(task).start();
	}
	
	private void registerUpdateReceiver() {
		updateReceiver = new UpdatePlayersReceiver(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("UPDATE_DATA_FOR_CHECK_CHANGE_PLAYER");
		// Registered once from initArgs; the matching unregister in onDestroy must stay paired
		// with it.
		registerReceiver(updateReceiver, intentFilter);
	}
	
	private void unregisterUpdateReceiver() {
		unregisterReceiver(updateReceiver);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Application_ttd.getInstance().addActivity(this);
		Application_ttd.getInstance().addSecondaryActivity(this);
		setContentView(R.layout.me_match_group_draw_act);
		init();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterUpdateReceiver();
	}

	
}
