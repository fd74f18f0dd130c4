/*
 * Shows the user's ticket list from the Wallet endpoint with m=1. onCreate calls initAll, which
 * sets activity, binds the list, then calls loadTickets. loadTickets shows a lazily created dialog
 * and starts TicketListRequest on a background thread. initViews must come before loadTickets so
 * the adapter exists first.
 */
package com.example.ydsport.activity.me;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.adapter.TicketListAdapter;
import com.example.ydsport.bean.MyTicketDto;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.RollProgressDialog;
import com.example.ydsport.view.PullListView;

public class MeMyTicketListActivity extends YDBaseActivity {

    Activity activity;
    private LinearLayout backLayout;
    TicketListAdapter adapter;
    MyTicketDto ticketDto;
    RollProgressDialog loadingDialog;
    /**
     * Request URL for the ticket list.
     */
    String requestUrl = AppConfig.baseUrl + "/User/Wallet.ashx?m=1";
    private PullListView listView;
    Handler handler = new TicketListHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application_ttd.getInstance().addActivity(this);
        setContentView(R.layout.me_my_price_ticket_list);
        initAll();
    }

    /*
     * 初始化公用方法
     */
    private void initAll() {
        initActivity();
        initViews();
        loadTickets();
    }

    private void initActivity() {
        activity = this;
    }

    /**
     * The dialog is created once and reused if tickets are loaded again.
     */
    private void loadTickets() {
        if (loadingDialog == null) {
            loadingDialog = new RollProgressDialog(activity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        new Thread(new TicketListRequest(this)).start();

    }

    private void initViews() {
        backLayout = (LinearLayout) findViewById(R.id.commonListBak);
        backLayout.setOnClickListener(new MeMyTicketListBackListener(this));
        listView = (PullListView) findViewById(R.id.pull_list);
        adapter = new TicketListAdapter(activity);
        // The adapter starts with the ticket list held by a new, empty MyTicketDto.
        ticketDto = new MyTicketDto();
        adapter.setData(ticketDto.getMyTicketInfoDtos());
        listView.setAdapter(adapter);
    }

}
