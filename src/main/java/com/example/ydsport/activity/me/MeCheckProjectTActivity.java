/*
 * Shows the items of one professional schedule entry and loads them from the server. onCreate
 * binds the adapter to matchInfo's item list, registers a receiver for the xgname broadcast and
 * starts the first fetch. FetchResponseTask fetches on a background thread, and parseData folds a
 * response into matchInfo. Returning from any started activity triggers another fetch.
 */
package com.example.ydsport.activity.me;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.adapter.MatchAdapter;
import com.example.ydsport.bean.GameCheckDto;
import com.example.ydsport.bean.MatchGroup;
import com.example.ydsport.bean.ScheduleDto;
import com.example.ydsport.utils.AppConfig;

/**
 * 专业版一场对阵中的各比赛项目（Professional m=28）：添加项目、点项目选人录分
 */
public class MeCheckProjectTActivity extends YDBaseActivity {
	int scheduleId;
	Handler handler = new ProjectListHandler(this);
	ScheduleDto matchInfo = new ScheduleDto();
	/**
	 * Taken from matchInfo once and given to the adapter; parseData adds through
	 * matchInfo.getListGameEventItemDto(), so loaded items reach the screen only while that getter
	 * hands back this same list.
	 */
	List<MatchGroup> groupList;
	BaseAdapter adapter;
	ListView listView;
	List<GameCheckDto> selectedGames = new ArrayList<GameCheckDto>();
	private ReloadProjectReceiver receiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.me2_check_project_t);
		scheduleId = getIntent().getIntExtra("id", 0);
		groupList = matchInfo.getListGameEventItemDto();
		listView = (ListView) findViewById(R.id.listView);
		adapter = new MatchAdapter(this, groupList, 0);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new TeamChoseItemClickListener(this));
		findViewById(R.id.commonListBak).setOnClickListener(new ReturnToActionListener(this));
		findViewById(R.id.ll_checkproject).setOnClickListener(new OpenAddProjectListener(this));
		findViewById(R.id.tv_replase).setOnClickListener(new ToggleSelectAllListener(this));
		findViewById(R.id.bt_icon_out).setOnClickListener(new ConfirmProjectListener(this));
		receiver = new ReloadProjectReceiver(this);
		// Unregistered in onDestroy, so the receiver lives as long as this activity.
		registerReceiver(receiver, new IntentFilter("xgname"));
		requestData(AppConfig.baseUrl + "/Match/Professional.ashx?m=28&schedu_id=" + scheduleId);
	}

	void requestData(String url) {
		new Thread(new FetchResponseTask(this, url)).start();
	}

	/**
	 * Copies only the id, the home and away combine ids, and the items; other matchInfo fields
	 * keep their values. New items are appended to the existing ones rather than replacing them.
	 */
	void parseData(String json) {
		try {
			ScheduleDto dto = new ScheduleDto(new JSONObject(json));
			matchInfo.setId(dto.getId());
			matchInfo.setHomeCombineId(dto.getHomeCombineId());
			matchInfo.setAwayCombineId(dto.getAwayCombineId());
			matchInfo.getListGameEventItemDto().addAll(dto.getListGameEventItemDto());
		} catch (Exception e) {
			// If JSONObject or ScheduleDto throws, no setter has run yet, so matchInfo keeps its
			// old values.
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reloads whatever the request or result code, including a cancelled return.
		requestData(AppConfig.baseUrl + "/Match/Professional.ashx?m=28&schedu_id=" + scheduleId);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
	}
}
