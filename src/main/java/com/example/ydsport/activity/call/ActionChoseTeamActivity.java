/*
 * Lets the user pick a team for a group item and continue to ActionTeamActivity, or create a new
 * team. onCreate sets up the views and registers a receiver for three actions, then loads the team
 * list on a new thread. parseTeams refills teamList in place, so the adapter built on it in
 * initViews keeps the same list object. The name, description and ID extras of the launching
 * intent are passed on unchanged, together with the chosen team.
 */
package com.example.ydsport.activity.call;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.activity.me.MeMyTeamCreateAct;
import com.example.ydsport.adapter.ActionTeamAdapter;
import com.example.ydsport.bean.ActionTeamDto;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.RollProgressDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动中选择队伍
 */

public class ActionChoseTeamActivity extends YDBaseActivity implements
        View.OnClickListener {

    /**
     * Created once in initViews and handed to the adapter; parseTeams clears and refills this same
     * object instead of replacing it.
     */
    List<ActionTeamDto> teamList;
    ActionTeamAdapter teamAdapter;
    ListView teamListView;

    private TextView mySignView;
    private LinearLayout backButton, createTeamButton;
    RollProgressDialog loadingDialog;
    /**
     * These start as "" and 0, which the sign-up click treats as no team chosen.
     */
    String teamName = "";
    int teamId = 0;

    Handler firstHandler = new ActionChoseTeamResultHandler(this);
    Handler secondHandler = new ActionChoseTeamLoadHandler(this);
    private TeamReceiver teamReceiver;
    /**
     * Set to this in onCreate before initViews; deleteTeam uses it as the dialog's context.
     */
    Activity activity;

    /**
     * Creates the dialog on first use and reuses it after that. The dialog is shown before the
     * thread starts, so this must run on the main thread. The runnable gets the row index to
     * delete.
     */
    void deleteTeam(final int position) {
        // 对话框
        if (loadingDialog == null) {
            loadingDialog = new RollProgressDialog(activity);
        }
        loadingDialog.show();
        new Thread(new DeleteTeamRunnable(this, position)).start();
    }

    /**
     * 取消注册
     */
    private void unregisterTeamReceiver() {
        // Paired with registerTeamReceiver in initViews and called from onDestroy.
        unregisterReceiver(teamReceiver);
    }

    public void initViews() {
        backButton = (LinearLayout) findViewById(R.id.commonListBak);
        backButton.setOnClickListener(new FinishClickListener(this));

        createTeamButton = (LinearLayout) findViewById(R.id.creat_team);
        createTeamButton.setOnClickListener(this);

        //注册广播
        registerTeamReceiver();
        mySignView = (TextView) findViewById(R.id.tv_call_mySign);
        mySignView.setOnClickListener(this);
        teamListView = (ListView) findViewById(R.id.action_list);
        teamList = new ArrayList<ActionTeamDto>();
        getIntent().getExtras();
        teamAdapter = new ActionTeamAdapter(ActionChoseTeamActivity.this, teamList);
        teamListView.setAdapter(teamAdapter);
        teamListView.setOnItemClickListener(new TeamSelectListener(this));
        teamListView.setOnItemLongClickListener(new TeamLongClickListener(this));
    }

    /**
     * Reads the "Content" array; each entry gives an int TeamId and a TeamName and starts
     * unselected. A JSONException keeps the teams parsed so far, e.g. two of three if the third
     * lacks TeamName. The method does not notify the adapter.
     */
    public void parseTeams(String response) {
        teamList.clear();
        try {
            JSONObject result = new JSONObject(response);
            JSONArray dataArray = result.getJSONArray("Content");

            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject dataObject = dataArray.getJSONObject(i);
                ActionTeamDto team = new ActionTeamDto();
                team.setTeamId(dataObject.getInt("TeamId"));
                team.setTeamName(dataObject.getString("TeamName"));
                team.setFlag(false);
                teamList.add(team);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 获取数据
    public void requestTeamList() {
        // Runs LoadTeamListRunnable on a new thread; onCreate calls it after initViews, so
        // teamList and the adapter exist when the thread starts.
        new Thread(new LoadTeamListRunnable(this)).start();
    }

    /**
     * 注册广播
     */
    public void registerTeamReceiver() {
        // Kept in a field so that onDestroy unregisters the same instance.
        teamReceiver = new TeamReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.example.ydsport.activity.call.ActionDisActivity");
        filter.addAction("com.example.ydsport.me.creatteam.success");
        filter.addAction("guanbi");

        registerReceiver(teamReceiver, filter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.creat_team:
                Intent intent = new Intent(ActionChoseTeamActivity.this, MeMyTeamCreateAct.class);
                startActivity(intent);
                break;
            case R.id.tv_call_mySign:
                // A team counts as chosen only with both a non-empty teamName and a nonzero
                // teamId.
                if (teamName.equals("") || teamId == 0) {
                    Toast.makeText(ActionChoseTeamActivity.this, "请选择代表队", Toast.LENGTH_LONG).show();
                } else {
                    Intent intet = new Intent(ActionChoseTeamActivity.this, ActionTeamActivity.class);
                    Bundle bundle = new Bundle();
                    // getExtras() is null when the launching intent had no extras, so this screen
                    // must be started with name, description and ID, as ActionCanActivity does.
                    bundle.putString("name", getIntent().getExtras().getString("name"));
                    bundle.putString("description", getIntent().getExtras().getString("description"));
                    bundle.putString("ID", getIntent().getExtras().getString("ID"));
                    bundle.putString("tname", teamName);
                    bundle.putInt("tId", teamId);
                    intet.putExtras(bundle);
                    startActivity(intet);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application_ttd.getInstance().addActivity(this);
        setContentView(R.layout.actionchoselistview);
        activity = this;
        initViews();
        requestTeamList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterTeamReceiver();
    }

}
