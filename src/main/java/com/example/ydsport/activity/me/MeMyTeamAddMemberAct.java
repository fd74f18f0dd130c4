/*
 * Form for adding a member, by name and ID card number, to a team whose name and id come from the
 * starting intent. onCreate sets the layout and then calls init, which reads the intent before
 * binding views because initViews shows the team name. checkAndSubmit validates both fields, shows
 * a lazily created loading dialog, and starts AddMemberRequest on a new thread. addMember starts
 * AddMemberToTeamRequest with a team id and position on its own thread. Each click listener is
 * built with this activity.
 */
package com.example.ydsport.activity.me;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.bean.ActionTeamNameDto;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.RollProgressDialog;
import com.example.ydsport.utils.StringUtils;

import java.util.ArrayList;

/**
 * 参与人员页面
 * 
 */
public class MeMyTeamAddMemberAct extends YDBaseActivity {

    // 通用信息
    Activity activity;
    /**
     * Taken from the "listActionTeamNameDto" extra and replaced by an empty list when absent, so
     * later code never sees null here.
     */
    ArrayList<ActionTeamNameDto> teamNameDtos;
    private String teamName = "";
    int teamId;
    RollProgressDialog loadingDialog;

    // 视图元素
    private LinearLayout backLayout;
    private LinearLayout confirmLayout;
    private TextView teamNameText;
    private Button okButton;
    TextView memberText;
    TextView infoText;
    EditText nameEdit;
    EditText idCardEdit;
    Button addButton;
    /**
     * Stays null until the first submission that passes validation, when checkAndSubmit creates
     * it.
     */
    ArrayList<ActionTeamNameDto> addedMembers;
    Handler handler = new AddMemberHandler(this);

    /*
     * 初始化公用方法
     */
    private void init() {
        readIntent();
        initViews();
        initBlank();
    }

    /**
     * Each call starts a separate thread carrying the given team id and position.
     */
    final void addMember(final int teamId, final int position) {

        new Thread(new AddMemberToTeamRequest(this, teamId, position)).start();
    }

    /**
     * 获取intent数据
     */
    private void readIntent() {
        activity = this;
        // Calls getExtras() without a null check, so the starting intent must carry extras; a
        // missing teamId reads as 0.
        teamName = this.getIntent().getExtras().getString("teamName");
        teamId = this.getIntent().getExtras().getInt("teamId");
        teamNameDtos = (ArrayList<ActionTeamNameDto>) this.getIntent().getSerializableExtra("listActionTeamNameDto");
        if (teamNameDtos == null) {
            teamNameDtos = new ArrayList();
        }
    }

    /**
     * 页面布局初始化
     */
    private void initViews() {
        backLayout = (LinearLayout) findViewById(R.id.commonListBak);
        backLayout.setOnClickListener(new AddMemberBackListener(this));
        confirmLayout = (LinearLayout) findViewById(R.id.ll_qd);
        confirmLayout.setOnClickListener(new AddMemberConfirmLayoutListener(this));
        memberText = (TextView) findViewById(R.id.tv_member);
        infoText = (TextView) findViewById(R.id.tv_info);
        teamNameText = (TextView) findViewById(R.id.tv_team_name);
        teamNameText.setText(teamName);
        nameEdit = (EditText) findViewById(R.id.tv_right_name);
        idCardEdit = (EditText) findViewById(R.id.tv_right_identity_card_number);

        addButton = (Button) findViewById(R.id.bt_qd);
        addButton.setOnClickListener(new AddMemberConfirmButtonListener(this));
        okButton = (Button) findViewById(R.id.bt_ok);
        okButton.setOnClickListener(new AddMemberOkButtonListener(this));
    }

    private void initBlank() {

    }

    /**
     * The name is checked before the ID number, so with both empty only the name prompt appears
     * and no request starts.
     */
    final void checkAndSubmit() {

        if (StringUtils.isBlank(nameEdit.getText().toString())) {
            Toast.makeText(activity, "请输入姓名", Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isBlank(idCardEdit.getText().toString())) {
            Toast.makeText(activity, "请输入身份证号", Toast.LENGTH_SHORT).show();

        } else {
            // Created on first use and reused afterwards, so repeated submissions show the same
            // dialog.
            if (loadingDialog == null) {
                loadingDialog = new RollProgressDialog(this);
                loadingDialog.show();
            } else {
                loadingDialog.show();
            }
            if (addedMembers == null) {
                addedMembers = new ArrayList();
            }
            new Thread(new AddMemberRequest(this)).start();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_myteam_add_sporter_act);
        Application_ttd.getInstance().addActivity(this);
        init();
    }

}
