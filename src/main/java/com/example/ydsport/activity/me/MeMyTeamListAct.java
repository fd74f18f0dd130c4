/*
 * Lists the user's teams and reloads them when a team is created elsewhere. initActivity registers
 * a broadcast receiver for the team-created action. initViews binds the list to an adapter backed
 * by teamList. loadData shows the dialog and starts TeamListRequest on a background thread.
 * Tapping a team opens MeMyTeamDetailAct with its id and name. onDestroy unregisters the receiver
 * registered in onCreate.
 */
package com.example.ydsport.activity.me;

import android.app.Activity;
import android.content.IntentFilter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.adapter.TeamListAdapter;
import com.example.ydsport.bean.MyTeamListDto;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.RollProgressDialog;
import com.example.ydsport.view.PullListView;

import java.util.ArrayList;

/**
 * 我的团队页面
 * 
 */
public class MeMyTeamListAct extends YDBaseActivity implements AdapterView.OnItemClickListener {

    // 通用信息
    Activity activity;

    // 视图元素
	private LinearLayout backLayout, addTeamLayout;
	private PullListView listView;
    TeamListAdapter adapter;
    private TeamCreatedReceiver teamCreatedReceiver;
    // 数据
    RollProgressDialog loadingDialog;
    /**
     * Handed to the adapter through setData, and onItemClick indexes into this same list.
     */
    ArrayList<MyTeamListDto> teamList;
    String requestUrl = AppConfig.baseUrl + "/Match/Team.ashx?" + "m=2";
    Handler handler = new TeamListHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application_ttd.getInstance().addActivity(this);
        setContentView(R.layout.me_myteam_list_act);
        initAll();
    }

    /*
     * 初始化公用方法
     */
    private void initAll() {
        initActivity();
        initViews();
        loadData();
    }

    private void initActivity() {
        activity = this;
        // Registered once per instance during onCreate and paired with the unregister call in
        // onDestroy.
        registerCreatedReceiver();
    }

    private void initViews() {
        backLayout = (LinearLayout) findViewById(R.id.commonListBak);
        backLayout.setOnClickListener(new TeamListBackListener(this));
		addTeamLayout = (LinearLayout) findViewById(R.id.ll_add_team);
		addTeamLayout.setOnClickListener(new AddTeamClickListener(this));
        listView = (PullListView) findViewById(R.id.pull_list);
        listView.setOnItemClickListener(this);
        teamList = new ArrayList();
        // Needs activity, so initActivity must run before initViews.
        adapter = new TeamListAdapter(activity);
        adapter.setData(teamList);
        listView.setAdapter(adapter);
    }

    /**
     * The dialog is created on first use and reused on later loads, each of which starts a new
     * request thread.
     */
    final void loadData() {
        if (loadingDialog == null) {
            loadingDialog = new RollProgressDialog(activity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        new Thread(new TeamListRequest(this)).start();
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // The header count is subtracted because list positions include header rows.
        MyTeamListDto team = teamList.get(arg2 - listView.getHeaderViewsCount());
        startActivity(new Intent(activity, MeMyTeamDetailAct.class).putExtra("teamId", team.getTeamId()).putExtra("teamName", team.getTeamName()));
    }

    private void registerCreatedReceiver() {
        teamCreatedReceiver = new TeamCreatedReceiver(activity);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.example.ydsport.me.creatteam.success");
        // Only broadcasts with this exact action string reach the receiver.
        activity.registerReceiver(teamCreatedReceiver, intentFilter);
    }

    private void unregisterCreatedReceiver() {
        activity.unregisterReceiver(teamCreatedReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering an unregistered receiver throws IllegalArgumentException, so this relies
        // on the registration made in initActivity.
        unregisterCreatedReceiver();
    }

}
