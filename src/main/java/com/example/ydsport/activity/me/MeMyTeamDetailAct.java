/*
 * Team information menu that only routes clicks. onCreate sets the layout, then initViews attaches
 * a listener built with this activity to the back area and to each of three rows: members, apply,
 * and change information. No data is loaded or held on this screen. initBlank does nothing.
 */
package com.example.ydsport.activity.me;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.utils.Application_ttd;

/**
 * 团队信息界面
 * 
 */
public class MeMyTeamDetailAct extends YDBaseActivity {

    // 通用信息
    private Activity activity;

    // 视图元素
    private LinearLayout backLayout;
    private RelativeLayout applyLayout, changeInfoLayout, memberLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application_ttd.getInstance().addActivity(this);
        setContentView(R.layout.me_myteam_detail_act);
        initAll();
    }

    /*
     * 初始化公用方法
     */
    private void initAll() {
        initActivity();
        initViews();
        initBlank();
    }

    private void initActivity() {
        activity = this;
    }

    /**
     * Each row gets its own listener object, so changing one row's behaviour does not affect the
     * others.
     */
    private void initViews() {
        backLayout = (LinearLayout) findViewById(R.id.commonListBak);
        backLayout.setOnClickListener(new TeamDetailBackListener(this));
        memberLayout = (RelativeLayout) findViewById(R.id.rl_team_member);
        memberLayout.setOnClickListener(new TeamMemberClickListener(this));
        applyLayout = (RelativeLayout) findViewById(R.id.rl_team_apply);
        applyLayout.setOnClickListener(new TeamApplyClickListener(this));
        changeInfoLayout = (RelativeLayout) findViewById(R.id.rl_team_change_information);
        changeInfoLayout.setOnClickListener(new TeamInfoChangeListener(this));
    }

    private void initBlank() {
    }

}
