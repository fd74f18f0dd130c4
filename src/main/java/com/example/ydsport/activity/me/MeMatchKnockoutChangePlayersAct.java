/*
 * Lets the organiser swap players between first-round knockout pairings. A schedule of matches is
 * loaded, and two selected slots, each a row plus a side, are turned into a new comma-separated
 * list of enroll ids. That list is then submitted. Loading and submitting share one lazily created
 * progress dialog and start their tasks on new threads with this activity, reading URLs from
 * fields. A broadcast receiver is registered during startup and unregistered in onDestroy.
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
import com.example.ydsport.adapter.KnockoutPlayersAdapter;
import com.example.ydsport.bean.MeMatchScheduleDto;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.RollProgressDialog;
import com.example.ydsport.view.PullListView;

import java.util.ArrayList;

public class MeMatchKnockoutChangePlayersAct extends YDBaseActivity {

	private PullListView listView;
	KnockoutPlayersAdapter adapter;
	ArrayList<MeMatchScheduleDto> schedules;
	private String eventItemId;
	Activity activity;
	RollProgressDialog loadingDialog;
	// 异步处理线程Handler
	Handler handler = new KnockoutHandler(this);	
	String scheduleUrl;
	String submitUrl = "";
	/**
	 * The four row and side fields below start at -1 meaning nothing chosen; side 0 is the home
	 * slot and side 1 the away slot of a row.
	 */
	MeMatchScheduleDto selectedSchedule = null;
	int selectedRowA = -1;
	int selectedSideA = -1;
	int selectedRowB = -1;
	int selectedSideB = -1;
	private Button preButton;
	private KnockoutChangeReceiver changeReceiver;
	private LinearLayout updatePlayersLayout;
	private void init() {
		initArgs();
		loadSchedule();
		initViews();
	}
	
	private void initArgs(){
		activity = this;
		eventItemId = getIntent().getExtras().getString("event_item_id");
		// 接收数据更新广播
		registerChangeReceiver();
	}
	
	private void initViews(){
		LinearLayout llBack = (LinearLayout) findViewById(R.id.commonListBak);
		llBack.setOnClickListener(new KnockoutBackClickListener(this));
		preButton = (Button)findViewById(R.id.bt_pre);
		listView = (PullListView)findViewById(R.id.pull_list);
		adapter = new KnockoutPlayersAdapter(activity);
		adapter.setSchedules(schedules);
		listView.setAdapter(adapter);
		preButton.setOnClickListener(new KnockoutPreClickListener(this));
		updatePlayersLayout = (LinearLayout)findViewById(R.id.ll_update_players);
		updatePlayersLayout.setOnClickListener(new KnockoutUpdateClickListener(this));
	}
		
	final void loadSchedule() {
		if(loadingDialog == null) {
			loadingDialog = new RollProgressDialog(activity);
		}
		loadingDialog.show();
		// The phase and round parameters are fixed, so only phase_step 2, round 1 is ever loaded
		// here.
		scheduleUrl = AppConfig.baseUrl + Application_ttd.getInstance().getMatchPath() + "m=11&phase_step=2&round_num=1&event_item_id=" + eventItemId;
		LoadKnockoutScheduleTask task = new LoadKnockoutScheduleTask(this);
		new Thread(task).start();
	}
	
	final void submitChanges() {
		if(loadingDialog == null) {
			loadingDialog = new RollProgressDialog(activity);
		}
		loadingDialog.show();
		// When any selection is still -1, buildEnrollIds returns "" and the URL ends with
		// "enroll_ids=".
		String enrollIds = buildEnrollIds();
		submitUrl = AppConfig.baseUrl + Application_ttd.getInstance().getMatchPath() + "m=21&enroll_ids=" + enrollIds;
		SubmitKnockoutChangesTask task = new SubmitKnockoutChangesTask(this);
		new Thread(task).start();
	}
	
    /**
     * Walks every schedule row in order and appends its home and away ids, each followed by a
     * comma. The selected slot of row A trades places with the selected slot of row B. A zero id
     * is written as an empty string, so its position in the list is kept. Example: row0 = 11 vs
     * 12, row1 = 21 vs 22, A = row0 home and B = row1 away. Row0 becomes 22,12 and row1 becomes
     * 21,11, giving "22,12,21,11".
     */
    private String buildEnrollIds() {
    	// All four selections must be set before any row is read.
    	if(selectedRowA < 0 ||
    			selectedRowB < 0 ||
    			selectedSideA < 0 ||
    			selectedSideB < 0) {
    		return "";
    	}
    	StringBuffer buffer = new StringBuffer();
    	
    	for (int i = 0; i < schedules.size(); i++) {
    		System.out.print(((schedules.get(i).getHomeEnrollId() == 0) ? "" : schedules.get(i).getHomeEnrollId()) + "," + ((schedules.get(i).getAwayEnrollId() == 0) ? "" :schedules.get(i).getAwayEnrollId()) + ",");
    		// Different rows take the cross-row swap; the same row takes the home/away reversal
    		// below.
    		if( selectedRowA != selectedRowB ) {
    			if(i == selectedRowA) {
    				if(selectedSideA == 0 && selectedSideB == 0) {
    					// A1 vs A2 -> B1 vs A2
    					buffer.append(((schedules.get(selectedRowB).getHomeEnrollId() == 0) ? "" : schedules.get(selectedRowB).getHomeEnrollId()) + "," +  ((schedules.get(i).getAwayEnrollId() == 0) ? "" : schedules.get(i).getAwayEnrollId()) + ",");
    				} else if(selectedSideA == 0 && selectedSideB == 1) {
    					// A1 vs A2 -> B2 vs A2
    					buffer.append(((schedules.get(selectedRowB).getAwayEnrollId() == 0) ? "" : schedules.get(selectedRowB).getAwayEnrollId()) + "," + ((schedules.get(i).getAwayEnrollId() == 0) ? "" : schedules.get(i).getAwayEnrollId()) + ",");
    				} else if(selectedSideA == 1 && selectedSideB == 0) {
    					// A1 vs A2 -> A1 vs B1
    					buffer.append(((schedules.get(i).getHomeEnrollId() == 0) ? "" : schedules.get(i).getHomeEnrollId()) + "," +  ((schedules.get(selectedRowB).getHomeEnrollId() == 0) ? "" : schedules.get(selectedRowB).getHomeEnrollId()) + ",");
    				} else if(selectedSideA == 1 && selectedSideB == 1) {
    					// A1 vs A2 -> A1 vs B2
    					buffer.append(((schedules.get(i).getHomeEnrollId() == 0) ? "" : schedules.get(i).getHomeEnrollId()) + "," +  ((schedules.get(selectedRowB).getAwayEnrollId() == 0) ? "" : schedules.get(selectedRowB).getAwayEnrollId()) + ",");
    				}
    			} else if(i == selectedRowB) {
    				// Mirrors the row A branch: the selected side of row B is replaced by row A's
    				// selected slot, for example both home sides give A1 then B2.
    				if(selectedSideB == 0 && selectedSideA == 0) {
    					// B1 vs B2 -> A1 vs B2
    					buffer.append(((schedules.get(selectedRowA).getHomeEnrollId() == 0) ? "" : schedules.get(selectedRowA).getHomeEnrollId()) + "," +  ((schedules.get(i).getAwayEnrollId() == 0) ? "" : schedules.get(i).getAwayEnrollId()) + ",");
    				} else if(selectedSideB == 0 && selectedSideA == 1) {
    					// B1 vs B2 -> A2 vs B2
    					buffer.append(((schedules.get(selectedRowA).getAwayEnrollId() == 0) ? "" : schedules.get(selectedRowA).getAwayEnrollId()) + "," + ((schedules.get(i).getAwayEnrollId() == 0) ? "" : schedules.get(i).getAwayEnrollId()) + ",");
    				} else if(selectedSideB == 1 && selectedSideA == 0) {
    					// B1 vs B2 -> B1 vs A1
    					buffer.append(((schedules.get(i).getHomeEnrollId() == 0) ? "" : schedules.get(i).getHomeEnrollId()) + "," +  ((schedules.get(selectedRowA).getHomeEnrollId() == 0) ? "" : schedules.get(selectedRowA).getHomeEnrollId()) + ",");
    				} else if(selectedSideB == 1 && selectedSideA == 1) {
    					// B1 vs B2 -> B1 vs A2
    					buffer.append(((schedules.get(i).getHomeEnrollId() == 0) ? "" : schedules.get(i).getHomeEnrollId()) + "," +  ((schedules.get(selectedRowA).getAwayEnrollId() == 0) ? "" : schedules.get(selectedRowA).getAwayEnrollId()) + ",");
    				}
    			} else {
    				// Rows that are not selected are copied unchanged.
    				buffer.append(((schedules.get(i).getHomeEnrollId() == 0) ? "" : schedules.get(i).getHomeEnrollId()) + "," + ((schedules.get(i).getAwayEnrollId() == 0) ? "" : schedules.get(i).getAwayEnrollId()) + ",");
    			}
    		} else {
    			// Here both slots are in one row, so that row is written away-first: 11 vs 12
    			// becomes "12,11,".
    			if(selectedRowA == selectedRowB) {
    				if(i == selectedRowA) {
    					// 同一组别 反转
    					buffer.append(((schedules.get(i).getAwayEnrollId() == 0) ? "" : schedules.get(i).getAwayEnrollId()) + "," + ((schedules.get(i).getHomeEnrollId() == 0) ? "" : schedules.get(i).getHomeEnrollId()) + ",");
    				} else {
    					buffer.append(((schedules.get(i).getHomeEnrollId() == 0) ? "" : schedules.get(i).getHomeEnrollId()) + "," + ((schedules.get(i).getAwayEnrollId() == 0) ? "" : schedules.get(i).getAwayEnrollId()) + ",");
    				}
    			}
    		}
		}
		// Every appended pair ends in a comma, so the last character is dropped to leave no
		// trailing separator.
		String enrollIds = buffer.toString();		
		return enrollIds.substring(0, enrollIds.length() - 1);
    }
	
	private void registerChangeReceiver() {
		changeReceiver = new KnockoutChangeReceiver(this);
		IntentFilter intentFilter = new IntentFilter();
		// Only this action string reaches the receiver; a sender must use exactly this spelling.
		intentFilter.addAction("ACTION_CHANGE_KONCKOUT_PLAYERS");
		registerReceiver(changeReceiver, intentFilter);
	}
	
	private void unregisterChangeReceiver() {
		unregisterReceiver(changeReceiver);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Application_ttd.getInstance().addActivity(this);
		Application_ttd.getInstance().addSecondaryActivity(this);
		setContentView(R.layout.me_match_konckout_change_players_act);
		init();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterChangeReceiver();
	}

	
}
