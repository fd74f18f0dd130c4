/*
 * Shows an event item's schedule and scores on two ViewPager pages, with the group stage first and
 * the knockout stage second. onCreate reads event_item_id and may reset the global matchType. It
 * inflates both pages from one layout, binds a single ActionScoreAdapter over scoreList to both
 * list views, registers a receiver and starts PhaseCheckRunnable off the UI thread. parseScores
 * appends entries from the "Data" array to scoreList and clears the global canSubmit flag when a
 * schedule entry has status 1 or parsing fails. The submit button picks its next screen from the
 * global phaseStep, and onDestroy unregisters the receiver.
 */
package com.example.ydsport.activity.me;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.adapter.ActionScoreAdapter;
import com.example.ydsport.bean.MeMyActionScoreDto;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.ProgressDialogHelper;

/**
 * 比赛项目的赛程与成绩：第一页小组赛（phase_step=1），第二页淘汰赛（phase_step=2，按轮）
 */
public class MeMyActionScoreActivity extends YDBaseActivity {
	/**
	 * Read once, when the activity instance is built, from the application singleton.
	 */
	String apiPath = Application_ttd.getInstance().getMatchPath();
	String eventItemId;
	int currentStep = 1;
	int roundNum = 1;
	ProgressDialogHelper loadingDialog;
	LinearLayout stepContainer, bracketContainer;
	View tabOneLayout, tabTwoLayout, submitButton;
	TextView tabOneText, tabTwoText;
	ViewPager viewPager;
	List<View> pageViews = new ArrayList<View>();
	Handler scoreHandler = new ScoreTreeHandler(this);
	List<MeMyActionScoreDto> scoreList = new ArrayList<MeMyActionScoreDto>();
	boolean showRounds = true, showFinals = true;
	int roundCount, slotCount, refreshCount;
	BaseAdapter scoreAdapter;
	ListView scoreListView, rankListView;
	private MeActionScoreReceiver receiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Application_ttd.getInstance().addActivity(this);
		setContentView(R.layout.me2_action_score);
		eventItemId = getIntent().getStringExtra("event_item_id");
		// 专业版的团体项目（8）：对阵点开为团体对抗的各盘（ScheduleItemClickListener）
		if (Application_ttd.getInstance().matchType == 1 || Application_ttd.getInstance().matchType == 8) {
			// matchType is only rewritten when it is already 1 or 8: the game_evt_item_id extra 8
			// gives 8, and any other value gives 1, including a missing extra, which reads as 0.
			// Other matchType values pass through untouched.
			Application_ttd.getInstance().matchType = getIntent().getIntExtra("game_evt_item_id", 0) == 8 ? 8 : 1;
		}
		loadingDialog = new ProgressDialogHelper(this);
		findViewById(R.id.commonListBak).setOnClickListener(new BackClickListener4(this));
		tabOneLayout = findViewById(R.id.ll_tab_one);
		tabTwoLayout = findViewById(R.id.ll_tab_two);
		tabOneText = (TextView) findViewById(R.id.tv_tab_one);
		tabTwoText = (TextView) findViewById(R.id.tv_tab_two);
		viewPager = (ViewPager) findViewById(R.id.vp_score);
		// Both pages come from the same layout, so each one has its own lv_score and ll_steps; the
		// ids below are looked up on the page views, not on the activity.
		View groupPage = getLayoutInflater().inflate(R.layout.me2_action_score_page, null);
		View knockoutPage = getLayoutInflater().inflate(R.layout.me2_action_score_page, null);
		pageViews.add(groupPage);
		pageViews.add(knockoutPage);
		viewPager.setAdapter(new ScorePagerAdapter(this));
		scoreListView = (ListView) groupPage.findViewById(R.id.lv_score);
		rankListView = (ListView) knockoutPage.findViewById(R.id.lv_score);
		stepContainer = (LinearLayout) knockoutPage.findViewById(R.id.ll_steps);
		// Both fields refer to the same LinearLayout from the knockout page.
		bracketContainer = stepContainer;
		scoreAdapter = new ActionScoreAdapter(this, scoreList);
		scoreListView.setAdapter(scoreAdapter);
		// One adapter backs both lists, so a change to scoreList followed by a notify shows on
		// both pages.
		rankListView.setAdapter(scoreAdapter);
		submitButton = findViewById(R.id.bt_submit);
		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 小组赛打完：选择晋级选手；淘汰赛：调整首轮对阵
				Intent intent = new Intent(MeMyActionScoreActivity.this, Application_ttd.getInstance().phaseStep == 1
						? MeMatchChooseNextPlayersAct.class : MeMatchKnockoutChangePlayersAct.class);
				// The target class is chosen when the button is clicked: phaseStep 1 opens the
				// player-choosing screen, and any other value opens the knockout pairing screen.
				// Both receive the same event_item_id.
				intent.putExtra("event_item_id", eventItemId);
				startActivity(intent);
			}
		});
		receiver = new MeActionScoreReceiver(this);
		IntentFilter filter = new IntentFilter("app");
		filter.addAction("style");
		filter.addAction("ACTION_FINISH_CHOOSE_NEXT_PLAYERS_ACT");
		// Registered for three actions: "app", "style" and
		// "ACTION_FINISH_CHOOSE_NEXT_PLAYERS_ACT". It must stay paired with the unregisterReceiver
		// call in onDestroy.
		registerReceiver(receiver, filter);
		tabOneLayout.setOnClickListener(new ScoreTabClickListener(this, 1));
		tabTwoLayout.setOnClickListener(new ScoreTabClickListener(this, 2));
		// The first load runs on its own thread, so onCreate returns without waiting for the
		// network.
		new Thread(new PhaseCheckRunnable(this)).start();
	}

	/**
	 * Each call starts a new thread, and earlier loads are not cancelled.
	 */
	void loadData(String url) {
		new Thread(new LoadScoreRunnable(this, url)).start();
	}

	/**
	 * Appends to scoreList without clearing it first. This method only ever sets canSubmit to
	 * false and never back to true. Example: if two items come back and the second holds one
	 * schedule with statusId 1, both are added and canSubmit becomes false.
	 */
	void parseScores(String json) {
		try {
			JSONArray array = new JSONObject(json).getJSONArray("Data");
			for (int i = 0; i < array.length(); i++) {
				MeMyActionScoreDto dto = new MeMyActionScoreDto(array.getJSONObject(i));
				scoreList.add(dto);
				for (int j = 0; j < dto.getListScheduleDto().size(); j++) {
					// 还有未录分的场次时不能进入下一步
					if (dto.getListScheduleDto().get(j).getStatusId() == 1) {
						Application_ttd.getInstance().canSubmit = false;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, a missing "Data" key included, blocks submitting; items parsed before
			// the failure stay in scoreList.
			Application_ttd.getInstance().canSubmit = false;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
	}
}
