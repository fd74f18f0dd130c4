/*
 * Team signup page. onCreate reads the event item, the team and any existing members from the
 * extras, shows them and starts TeamListTask to load the user's teams. Tapping the team name
 * starts TeamFetchTask. Members are held as a comma-separated id string, allMemberIds, together
 * with the names in allMemberNames; TeamNameReceiver listens for "add" and "deletethis"
 * broadcasts. Submit checks the member count against the application's limits, then sends
 * Match.ashx m=12 on a background thread, and canSubmit blocks a second tap. Other screens can
 * change the team through onActivityResult with request code 100.
 */
package com.example.ydsport.activity.call;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.adapter.TeamNameAdapter;
import com.example.ydsport.bean.ActionTeamDto;
import com.example.ydsport.bean.ActionTeamNameDto;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.DialogUtil;
import com.example.ydsport.utils.ProgressDialogHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 团体项目报名：以所选代表队报名，勾选参赛队员后提交
 */
public class ActionTeamActivity extends YDBaseActivity implements View.OnClickListener {
	String requestUrl = "";
	String allTeamNames = "";
	String allTeamIds = "";
	String allMemberNames = "";
	/**
	 * allMemberIds is a comma-separated id string that may end with a comma, for example "3,7,".
	 */
	String allMemberIds = "";
	int deleteIndex;
	/**
	 * Set to false as soon as a submit starts, so a second tap on the sign button does nothing.
	 */
	boolean canSubmit = true;
	List<ActionTeamDto> actionTeamList = new ArrayList<ActionTeamDto>();
	List<ActionTeamNameDto> teamNameList = new ArrayList<ActionTeamNameDto>();
	TeamNameAdapter teamNameAdapter;
	ListView teamListView;
	View teamLayout;
	TextView teamText;
	TextView memberText;
	ProgressDialogHelper loadingDialog;
	Handler teamFetchHandler = new TeamCheckHandler(this);
	Handler teamListHandler = new TeamListHandler(this);
	Handler teamUrlHandler = new TeamSubmitHandler(this);
	private TeamNameReceiver nameReceiver;
	private TextView teamNameView;
	private String itemId;
	private String teamName;
	private int teamId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Application_ttd.getInstance().addActivity(this);
		setContentView(R.layout.call_action_team);
		Bundle bundle = getIntent().getExtras();
		itemId = bundle.getString("ID");
		teamName = bundle.getString("tname");
		// getInt returns 0 when "tId" is missing.
		teamId = bundle.getInt("tId");
		// Only when "useId" is present are both member strings taken from the extras; otherwise
		// they stay empty.
		if (bundle.getString("useId") != null) {
			// 修改已有报名时带入原队员
			allMemberNames = bundle.getString("useName");
			allMemberIds = bundle.getString("useId");
		}
		loadingDialog = new ProgressDialogHelper(this);
		LinearLayout back = (LinearLayout) findViewById(R.id.commonListBak);
		back.setOnClickListener(new TeamBackListener(this));
		((TextView) findViewById(R.id.tv_call_name)).setText(bundle.getString("name"));
		teamNameView = (TextView) findViewById(R.id.tv_team_name);
		teamNameView.setText(teamName);
		teamNameView.setOnClickListener(this);
		teamLayout = findViewById(R.id.ll_team);
		teamText = (TextView) findViewById(R.id.tv_team_all);
		memberText = (TextView) findViewById(R.id.tv_team_member);
		memberText.setText(allMemberNames);
		teamListView = (ListView) findViewById(R.id.action_list);
		// Strings are immutable, so the adapter gets the member ids as they are now; later changes
		// to allMemberIds do not reach it through this argument.
		teamNameAdapter = new TeamNameAdapter(this, teamNameList, allMemberIds);
		teamListView.setAdapter(teamNameAdapter);
		findViewById(R.id.tv_call_mySign).setOnClickListener(this);
		findViewById(R.id.tv_call_cancel).setOnClickListener(new TeamCloseListener(this));
		nameReceiver = new TeamNameReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("add");
		filter.addAction("deletethis");
		registerReceiver(nameReceiver, filter);
		new Thread(new TeamListTask(this)).start();
	}

	/** Team.ashx m=2：我的代表队 */
	public void parseTeamList(String response) {
		// Replaces the list with a new instance. If an element is malformed, parsing stops there
		// and the list keeps the teams read before it.
		actionTeamList = new ArrayList<ActionTeamDto>();
		try {
			JSONArray array = new JSONObject(response).getJSONArray("Content");
			for (int i = 0; i < array.length(); i++) {
				ActionTeamDto team = new ActionTeamDto();
				team.setTeamId(array.getJSONObject(i).getInt("TeamId"));
				team.setTeamName(array.getJSONObject(i).getString("TeamName"));
				actionTeamList.add(team);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/** team.ashx m=8：可选的队员 */
	public void parseTeamNames(String response) {
		// Clears and refills the same list object the adapter was given, so the adapter sees the
		// new items. Id and Name are required; a missing Url becomes "" through optString.
		teamNameList.clear();
		try {
			JSONArray array = new JSONObject(response).getJSONArray("Content");
			for (int i = 0; i < array.length(); i++) {
				ActionTeamNameDto dto = new ActionTeamNameDto();
				dto.setId(array.getJSONObject(i).getInt("Id"));
				dto.setName(array.getJSONObject(i).getString("Name"));
				dto.setUrl(array.getJSONObject(i).optString("Url"));
				teamNameList.add(dto);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_team_name:
			new Thread(new TeamFetchTask(this)).start();
			break;
		case R.id.tv_call_mySign:
			if (!canSubmit) {
				break;
			}
			Application_ttd app = Application_ttd.getInstance();
			// split drops trailing empty strings: "3,7," gives two ids. "".split(",") gives one
			// empty element, so the empty string is counted as 0 here.
			int count = allMemberIds.equals("") ? 0 : allMemberIds.split(",").length;
			// A maxCount of 0 means there is no upper limit. Example with min 2 and max 4: counts
			// 1 and 5 are rejected and 3 passes; with max 0, a count of 10 passes.
			if (count < app.playerMinCount || (app.playerMaxCount > 0 && count > app.playerMaxCount)) {
				DialogUtil.showAlert(this, "参赛队员应为" + app.playerMinCount + "-" + app.playerMaxCount + "人", "确定",
						new TeamCancelDialogListener(this));
				break;
			}
			// The flag is cleared before the thread starts, so the guard holds during the request.
			canSubmit = false;
			loadingDialog.showDialog("");
			// Removes one trailing comma: "3,7," becomes "3,7".
			String ids = allMemberIds.endsWith(",") ? allMemberIds.substring(0, allMemberIds.length() - 1) : allMemberIds;
			// Only the team name is URL-encoded; the ids and itemId go into the query as they are.
			new Thread(new TeamUrlTask(this, AppConfig.baseUrl + "/match/Match.ashx?m=12&Player_ids=" + ids
					+ "&mge_id=" + itemId + "&team_id=" + teamId + "&team_name=" + Uri.encode(teamName))).start();
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 100 with a non-null Intent is handled, whatever the result code; the
		// previous teamId stays if "tId" is absent.
		if (requestCode == 100 && data != null) {
			teamName = data.getStringExtra("tname");
			teamId = data.getIntExtra("tId", teamId);
			teamNameView.setText(teamName);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(nameReceiver);
	}
}
