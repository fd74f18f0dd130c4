/*
 * Lets the organiser mark seeds among an event item's entrants in a grid. Tapping a cell toggles
 * that entrant's isSeed flag between 0 and 1 and refreshes the count label. The seeded ids can
 * then be joined for saving. Loading entrants, loading groups and saving seeds each reuse one
 * lazily created progress dialog and start a task on a new thread with this activity, passing the
 * URL through a field. The event type id from the intent sets both the grid width and the unit in
 * the count label.
 */
package com.example.ydsport.activity.me;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.adapter.SeedsAdapter2;
import com.example.ydsport.bean.MeApplyAthletesDto;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.RollProgressDialog;

import java.util.ArrayList;

public class MeMatchSetSeedsAct extends YDBaseActivity implements AdapterView.OnItemClickListener{

	private GridView gridView;
	SeedsAdapter2 adapter;
	ArrayList<MeApplyAthletesDto> athletes;
	String eventItemId;
	private String matchName;
	private String groupName;
	int gameEvtItemId = 1;
	Activity activity;
	RollProgressDialog loadingDialog;
	// 异步处理线程Handler
	Handler handler = new SeedsHandler(this);	
	String teamsUrl;
	String saveUrl;
	
	/**
	 * pendingCount and selectedIds are read and written only outside the methods shown here;
	 * saveSeeds sends selectedIds as it stands.
	 */
	int pendingCount;
	private TextView groupNameView;
	private TextView seedsCountView;
	private TextView matchNameView;
	private Button preButton;
	private Button randomButton;
	private MatchSeedsReceiver seedsReceiver;
	String selectedIds;
	
	String groupsUrl = "";
	/**
	 * The caller's groupState becomes the m value directly, for example 13 gives
	 * "m=13&event_item_id=...".
	 */
	final void loadGroups(int groupState) {
		if(loadingDialog == null) {
			loadingDialog = new RollProgressDialog(activity);
		}
		loadingDialog.show();
		groupsUrl = AppConfig.baseUrl + Application_ttd.getInstance().getMatchPath() + "m=" + groupState + "&event_item_id=" + eventItemId;
		LoadGroupsTask task = new LoadGroupsTask(this);
		new Thread(task).start();
	}
	
	/**
	 * initArgs must precede loadTeams, which needs activity for the dialog and eventItemId for the
	 * URL; the athletes list itself is created later, in initViews.
	 */
	private void init() {
		initArgs();
		loadTeams();
		initViews();
	}
	
	private void initArgs(){
		activity = this;
		eventItemId = getIntent().getExtras().getString("event_item_id");
		// 游戏项目id
		gameEvtItemId = getIntent().getExtras().getInt(
				"game_evt_item_id");
		matchName = getIntent().getExtras().getString("match_name");
		groupName = getIntent().getExtras().getString("match_group_name");
		
		// 注册报长状态接受者
		registerSeedReceiver();
	}
	
	private void initViews(){
		LinearLayout llBack = (LinearLayout) findViewById(R.id.commonListBak);
		// 注册返回监听器
		llBack.setOnClickListener(new SeedsBackClickListener(this));
		groupNameView = (TextView) findViewById(R.id.tv_match_group_name);
		seedsCountView = (TextView) findViewById(R.id.tv_seeds_num);
		matchNameView = (TextView) findViewById(R.id.tv_match_name);
		matchNameView.setText(matchName);
		groupNameView.setText(groupName);
		randomButton = (Button)findViewById(R.id.bt_ran);
		preButton = (Button)findViewById(R.id.bt_pre);
		gridView = (GridView)findViewById(R.id.gv_players);
		// 设置九宫格
		if (gameEvtItemId == 3 || gameEvtItemId == 4 || gameEvtItemId == 5) {
			gridView.setNumColumns(3);
		} else {
			gridView.setNumColumns(4);
		}
		gridView.setOnItemClickListener(this);
		adapter = new SeedsAdapter2(activity);
		adapter.setGameEvtItemId(gameEvtItemId);
		// The adapter and the click handler share this one list, so toggles made in onItemClick
		// change the adapter's data directly.
		athletes = new ArrayList<MeApplyAthletesDto>();
		adapter.setAthletes(athletes);
		gridView.setAdapter(adapter);
		preButton.setOnClickListener(new SeedsPreClickListener(this));
		randomButton.setOnClickListener(new RandomClickListener(this));
	}
		
	private void loadTeams() {
		if(loadingDialog == null) {
			loadingDialog = new RollProgressDialog(activity);
		}
		loadingDialog.show();
		teamsUrl = AppConfig.baseUrl + Application_ttd.getInstance().getMatchPath() + "m=26" + "&event_item_id=" + eventItemId;
		LoadSeedsTeamsTask task = new LoadSeedsTeamsTask(this);
		new Thread(task).start();
	}
	
    final void saveSeeds() {
    	if(loadingDialog == null) {
			loadingDialog = new RollProgressDialog(activity);
		}
		loadingDialog.show();
		// The URL uses the selectedIds field, not a fresh getSeedIds call, so that field must hold
		// the joined ids before this runs.
		saveUrl = AppConfig.baseUrl + Application_ttd.getInstance().getMatchPath() + "m=7&enroll_ids=" + selectedIds;
		SaveSeedsTask task = new SaveSeedsTask(this);
		new Thread(task).start();
    }

    /**
     * Joins the ids of entrants whose isSeed is 1, in list order, with commas. Seeds with ids 5
     * and 9 give "5,9", and no seeds gives "".
     */
    final String getSeedIds() {
		StringBuffer buffer = new StringBuffer();
		boolean exist = false;
		for (int i = 0; i < athletes.size(); i++) {
			if (athletes.get(i).getIsSeed() == 1) {
				exist = true;
				buffer.append(athletes.get(i).getId() + ",");
			}
		}
		// Without this early return, the substring below would cut one character from an empty
		// string and fail.
		if (exist == false) {
			return "";
		}
		String enrollIds = buffer.toString();
		
		enrollIds = enrollIds.substring(0, enrollIds.length() - 1);
		return enrollIds;
	}  	
    	
   	
	// 注册报长状态接受者
	private void registerSeedReceiver() {
		seedsReceiver = new MatchSeedsReceiver(this);
		IntentFilter intentFilter = new IntentFilter();
		// The filter here is created without adding any action.
		registerReceiver(seedsReceiver, intentFilter);
	}
	
	// 注销报长状态接受者
	private void unregisterSeedReceiver() {
		unregisterReceiver(seedsReceiver);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Application_ttd.getInstance().addActivity(this);
		Application_ttd.getInstance().addSecondaryActivity(this);
		setContentView(R.layout.me_match_set_seeds_act);
		init();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterSeedReceiver();
	}

	/**
	 * Recounts the seeds from scratch on each call rather than keeping a running total, so it
	 * stays correct after any toggle. Event ids 1 and 2 label the count in people (人), 3 to 5 in
	 * groups (组), and any other id in teams (队).
	 */
	public void updateSeedCount() {
		int num = 0;
		for (int i = 0; i < athletes.size(); i++) {
			if (athletes.get(i).getIsSeed() == 1) {
				num = num + 1;
			}
		}
		if(gameEvtItemId == 1 || gameEvtItemId == 2) {
			seedsCountView.setText("（" + num + "人）");
		} else if(gameEvtItemId == 3 || gameEvtItemId == 4 || gameEvtItemId == 5) {
			seedsCountView.setText("（" + num + "组）");
		} else {
			seedsCountView.setText("（" + num + "队）");
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Any isSeed value other than 1 counts as unseeded, so tapping such a cell sets it to 1.
		if (athletes.get(position).getIsSeed() == 1) {
			athletes.get(position).setIsSeed(0);
		} else {
			athletes.get(position).setIsSeed(1);
		}
		updateSeedCount();
		// The adapter already holds this list; it is set again, and then notifyDataSetChanged
		// redraws the grid with the new flag.
		adapter.setAthletes(athletes);
		adapter.notifyDataSetChanged();
	}
}
