/*
 * Receives the item list, the selected item and the match id through the launching intent and
 * shows them through ActionDisAdapter. It listens for "can" and "js" broadcasts from initViews
 * until onDestroy. Network calls run on plain threads (FetchStatusTask, FetchDataTask, EnrollTask,
 * EnrollTaskAlt), each built with this activity, and some also take a row index. The fields url,
 * phone, team and clickEnabled are set in onActivityResult and stay on the activity, where the
 * tasks it starts can reach them through the activity they hold.
 */
package com.example.ydsport.activity.call;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.adapter.ActionDisAdapter;
import com.example.ydsport.bean.ActionDataDto;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.LogUtils;
import com.example.ydsport.utils.ProgressDialogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the items of one match and continues sign-up for the chosen item when a screen returns,
 * branching on Application_ttd.signupMode and the item's type id.
 */
public class ActionCanActivity extends YDBaseActivity {
    /**
     * Item from the "item" extra; it goes to the adapter and, in mode 0, to the next screen. It is
     * null when the intent had no extras.
     */
    ActionDataDto selectedItem;
    /**
     * Rows of the match, filled once from the "actionList" extra and never cleared here; the list
     * is empty when the intent had no extras.
     */
    List<ActionDataDto> actionList = new ArrayList<ActionDataDto>();
    private ListView listView;
    private ActionBroadcastReceiver receiver;
    private LinearLayout sureButton;
    int position;
    /**
     * Holds the m=17 address built for an entered row right before loadAction runs; loadAction
     * itself takes only the position.
     */
    String url;
    // 数据加载代对话框
    ProgressDialogHelper loadingDialog;
    // 活动adapter
    ActionDisAdapter adapter;
    /**
     * Match id from the "Id" extra; it is sent as match_id in the m=27 request and passed to the
     * adapter.
     */
    String actionId;
    // 判断是否点击
    boolean clickEnabled = true;
    // 手机号
    String phone = "";
    // 队伍
    String team = "";
    /**
     * Created when the activity object is constructed, so each handler already holds this activity
     * before initViews starts any thread.
     */
    Handler firstHandler = new EnrollResultHandler(this);
    Handler secondHandler = new SignupHandler(this);
    Handler thirdHandler = new EnrollStatusHandler(this);


    /***
     * 取消注册
     */
    private void unregisterCanReceiver() {
        // Paired with registerCanReceiver in initViews; onDestroy calls it, so the receiver stays
        // registered until the activity is destroyed.
        unregisterReceiver(receiver);
    }

    public void initViews() {
        // Sets the shared request timeout to 10000 on the Application_ttd instance; the value
        // stays there after this screen closes.
        Application_ttd.getInstance().requestTimeout = 10000;
        loadingDialog = new ProgressDialogHelper(this);
        sureButton = (LinearLayout) findViewById(R.id.ll_action_sure);
        LinearLayout imgBackLayout = (LinearLayout) findViewById(R.id.commonListBak);
        imgBackLayout.setOnClickListener(new BackClickListener22(this));
        registerCanReceiver();

        Bundle extras = getIntent().getExtras();
        // Without extras the list stays empty and selectedItem and actionId stay null; the adapter
        // is still built on them.
        if (extras != null) {
            // Unchecked cast: when extras exist, the "actionList" extra must hold a List of
            // ActionDataDto, because addAll throws on null.
            actionList.addAll((List<ActionDataDto>) extras.getSerializable("actionList"));
            selectedItem = (ActionDataDto) extras.getSerializable("item");
            actionId = extras.getString("Id");
        }

        listView = (ListView) findViewById(R.id.pullListView1);

        adapter = new ActionDisAdapter(this, actionList, selectedItem, actionId);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // 确定点击事件
        sureButton.setOnClickListener(new ActionClickListener(this));
    }

    /**
     * Runs FetchStatusTask on a new thread for the given row; onActivityResult shows loadingDialog
     * just before calling it.
     */
    public void loadAction(int position) {
        new Thread(new FetchStatusTask(this, position)).start();
    }

    /**
     * Runs FetchDataTask with the given address and row on a new thread; it is used for the m=27
     * request of type ids "3"-"5".
     */
    public void requestActionUrl(String url, int position) {
        new Thread(new FetchDataTask(this, url, position)).start();
    }

    // 注册广播
    public void registerCanReceiver() {
        receiver = new ActionBroadcastReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("can");
        filter.addAction("js");
        // The three-argument form exists from API level 33. RECEIVER_NOT_EXPORTED lets only this
        // app and the system deliver "can" and "js" here, and older versions fall back to the
        // plain call.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    /**
     * 按所选项目的类型继续报名
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        // The branch comes from the shared signupMode, not from requestCode or resultCode, and
        // values other than 0 and 1 do nothing. The position field must be a valid index into
        // actionList.
        super.onActivityResult(requestCode, resultCode, intent);
        System.out.println("-------------" + Application_ttd.getInstance().signupMode);

        switch (Application_ttd.getInstance().signupMode) {
            // Mode 1 does nothing unless remainCount parses to more than zero; a non-numeric
            // remainCount or MPCId throws NumberFormatException here.
            case 1:
                //如果名额>0的时候
                if (Integer.parseInt(Application_ttd.getInstance().remainCount) > 0) {
                    // A negative MPCId (not entered yet, as in the adapter's twin check) enrolls;
                    // an own entry takes the else branch, which loads the item status first.
                    if (Integer.parseInt(actionList.get(position).getMPCId()) < 0) {
                        // Type ids "3", "4" and "5" send the m=27 request once: clickEnabled is
                        // cleared before the thread starts, so later results skip this branch
                        // while it stays false.
                        if (actionList.get(position).getTypeId().equals("3")
                                || actionList.get(position).getTypeId().equals("4")
                                || actionList.get(position).getTypeId().equals("5")) {
                            if (clickEnabled) {
                                System.out.println("-------------------jiushidian-------------");
                                clickEnabled = false;
                                requestActionUrl(AppConfig.baseUrl
                                                + "/match/Match.ashx?m=27"
                                                + "&match_id=" + actionId,
                                        position);
                            }
                        }
                        // 跳转到选择团以上类型
                        else if (actionList.get(position).getTypeId()
                                .equals("6")
                                || actionList.get(position).getTypeId()
                                .equals("7")
                                || actionList.get(position).getTypeId()
                                .equals("8")) {
                            // Type ids "6", "7" and "8" open team selection with name, description
                            // and ID extras, which ActionChoseTeamActivity passes on when the user
                            // signs up.
                            Intent in = new Intent(ActionCanActivity.this,
                                    ActionChoseTeamActivity.class);
                            Bundle bu = new Bundle();
                            bu.putString("name", actionList.get(position).getName());
                            bu.putString("description", actionList.get(position)
                                    .getDescription());
                            bu.putString("ID", actionList.get(position).getId());
                            in.putExtras(bu);
                            startActivity(in);
                            // The player limits go to the Application_ttd instance, not the
                            // extras. Writing them after startActivity still comes before the new
                            // screen's onCreate, which runs only after this method returns.
                            Application_ttd.getInstance().playerMaxCount = actionList.get(position).getPlayerMaxCount();
                            Application_ttd.getInstance().playerMinCount = actionList.get(position).getPlayerMinCount();
                        } else if (actionList.get(position).getTypeId().equals("1")
                                || actionList.get(position).getTypeId()
                                .equals("2")) {// 如果状态有团及以下
                            if (clickEnabled) {
                                // In mode 1, type ids "1" and "2" need a returned intent; a null
                                // intent leaves phone and team unchanged and starts nothing.
                                if (intent != null) {
                                    Bundle param = intent.getExtras();
                                    if (param != null) {
                                        phone = param.getString("phone");
                                        team = param.getString("team");
                                    }

                                    clickEnabled = true;

                                    System.out
                                            .println("-----------------------------------------dianji-------------");
                                    if (param != null) {
                                        // EnrollTask starts only when the result carried
                                        // extras. Without them, phone and team keep their earlier
                                        // values.
                                        new Thread(new EnrollTask(this))
                                                .start();
                                    }
                                }
                            }
                        }
                    } else {
                        // An entered row loads its status instead, e.g. MPCId "42" gives baseUrl +
                        // "/match/Match.ashx?&m=17&id=42", which is stored in url while the dialog
                        // shows.
                        url = AppConfig.baseUrl + "/match/Match.ashx?"
                                + "&m=17" + "&id="
                                + actionList.get(position).getMPCId();
                        loadingDialog.showDialog(""); // 对话框
                        loadAction(position); // 加载数据;
                    }
                }
                break;
            // Type ids "3"-"5" open ActionUnRealNameSingTowUpAct with the item and selectedItem.
            // Type ids "1"/"2" start EnrollTaskAlt whenever an intent came back, even one without
            // extras.
            case 0:
                System.out
                        .println("----------ddddddddd-------"
                                + actionList.get(position).getTypeId() + "----"
                                + actionList.get(position).getTypeId());
                // 团以上类型
                if (actionList.get(position).getTypeId().equals("3")
                        || actionList.get(position).getTypeId()
                        .equals("4")
                        || actionList.get(position).getTypeId()
                        .equals("5")) {

                    // Same one-shot guard as mode 1: the screen opens once, and clickEnabled stays
                    // false afterwards.
                    if (clickEnabled) {
                        System.out
                                .println("-------------------jiushidian-------------");
                        clickEnabled = false;
                        Intent ie = new Intent(ActionCanActivity.this,
                                ActionUnRealNameSingTowUpAct.class);
                        Bundle b = new Bundle();
                        b.putSerializable("ActionDataDto",
                                actionList.get(position));
                        LogUtils.printDebug("------------------num---------"
                                + actionList.get(position));
                        b.putSerializable("ActionDataDto_it", selectedItem);
                        ie.putExtras(b);
                        startActivity(ie);
                    }
                } else if (actionList.get(position).getTypeId().equals("1")
                        || actionList.get(position).getTypeId().equals("2")) {// 如果状态有团及以下
                    clickEnabled = true;
                    if (clickEnabled) {
                        // If the extras lack "phone" or "team", getString returns null and that
                        // field becomes null before the task starts.
                        if (intent != null) {
                            Bundle param = intent.getExtras();
                            if (param != null) {
                                phone = param.getString("phone");
                                team = param.getString("team");
                            }
                            // 请求网络接口
                            System.out
                                    .println("-----------------------------------------dianji-------------");
                            new Thread(new EnrollTaskAlt(this)).start();
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initViews, which looks up every view by id.
        setContentView(R.layout.actioncan);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the receiver after the base class teardown.
        unregisterCanReceiver();

    }
}
