/*
 * Lets the user pick players for both sides before scoring. onCreate reads the match ids from the
 * extras, binds one ScoreItemAdapter per side and starts TeamDataLoader on a background thread for
 * both combined teams. parseTeams rebuilds teams from the reply's Data array. A "low" broadcast
 * reaches FinishActivityReceiver from onCreate until onDestroy.
 */
package com.example.ydsport.activity.me;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.adapter.ScoreItemAdapter;
import com.example.ydsport.bean.ScoreItem;
import com.example.ydsport.bean.TeamInfo;
import com.example.ydsport.utils.AppConfig;

/**
 * 团体赛一盘选择双方出场队员，然后录分
 */
public class MeTeamChoseActivity extends YDBaseActivity {
	Handler handler = new MeTeamChoseHandler(this);
	/**
	 * parseTeams rebuilds teams on each call; homePlayers and awayPlayers are the lists the two
	 * adapters draw from.
	 */
	List<TeamInfo> teams = new ArrayList<TeamInfo>();
	List<ScoreItem> homePlayers = new ArrayList<ScoreItem>();
	List<ScoreItem> awayPlayers = new ArrayList<ScoreItem>();
	BaseAdapter homeAdapter, awayAdapter;
	TextView homeTeamName, awayTeamName;
	String homeIds = "", awayIds = "", homeNames = "", awayNames = "";
	int matchType, matchId, meetingId;
	private FinishActivityReceiver receiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.me2_team_chose);
		Bundle bundle = getIntent().getExtras();
		// style, id and Meeting_id are read as ints, and getInt yields 0 for any that are absent.
		// The extras bundle itself must be present.
		matchType = bundle.getInt("style");
		matchId = bundle.getInt("id");
		meetingId = bundle.getInt("Meeting_id");
		homeTeamName = (TextView) findViewById(R.id.tv_home_name);
		awayTeamName = (TextView) findViewById(R.id.tv_away_name);
		ListView homeList = (ListView) findViewById(R.id.lv_home);
		ListView awayList = (ListView) findViewById(R.id.lv_away);
		homeAdapter = new ScoreItemAdapter(this, homePlayers);
		awayAdapter = new ScoreItemAdapter(this, awayPlayers);
		homeList.setAdapter(homeAdapter);
		awayList.setAdapter(awayAdapter);
		homeList.setOnItemClickListener(new HomeTeamItemClickListener(this));
		awayList.setOnItemClickListener(new AwayTeamItemClickListener(this));
		findViewById(R.id.bt_start).setOnClickListener(new ScoreStartClickListener(this));
		findViewById(R.id.commonListBak).setOnClickListener(new BackClickListener(this));
		receiver = new FinishActivityReceiver(this);
		registerReceiver(receiver, new IntentFilter("low"));
		// The two combine ids go straight into the query; for example, home 12 and away 34 give
		// home_combine_id=12&away_combine_id=34.
		new Thread(new TeamDataLoader(this, AppConfig.baseUrl + "/Match/Professional.ashx?m=24&home_combine_id="
				+ bundle.getInt("HomeCombineId") + "&away_combine_id=" + bundle.getInt("AwayCombineId"))).start();
	}

	void parseTeams(String json) {
		// Because the list is cleared first, a failed parse leaves only the teams read before the
		// failure, not the earlier ones.
		teams.clear();
		try {
			// getJSONArray throws when Data is missing, which lands in the catch and leaves teams
			// empty.
			JSONArray array = new JSONObject(json).getJSONArray("Data");
			for (int i = 0; i < array.length(); i++) {
				teams.add(new TeamInfo(array.getJSONObject(i)));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
	}
}
