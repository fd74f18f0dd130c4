/*
 * Lists the user's orders page by page and opens an order's details when a row is tapped. The
 * adapter is bound to the list that orderDto.getMyOrderInfoDtos() returns, so filling that list
 * and notifying the adapter updates the view. loadOrders shows the dialog and starts
 * MyOrderListLoadRunnable on a new thread, and onCreate calls it once. A receiver for
 * "cancel_order_success" is registered in onCreate and removed in onDestroy.
 */
package com.example.ydsport.activity.me;

import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.adapter.MyOrderAdapter;
import com.example.ydsport.bean.MyOrderDto;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.RollProgressDialog;
import com.example.ydsport.view.PullListView;

/**
 * 我的订单（分页），点一行看订单详情
 */
public class MeMyOrderListActivity extends YDBaseActivity {
	Context context;
	/**
	 * Ends with "page_index=", so the page number is appended directly to it.
	 */
	String requestUrl = AppConfig.baseUrl + "/User/Order.ashx?m=1&page_index=";
	/**
	 * Pages count from 1.
	 */
	int pageIndex = 1;
	Handler handler = new MyOrderListHandler(this);
	Dialog loadingDialog;
	MyOrderDto orderDto = new MyOrderDto();
	MyOrderAdapter adapter;
	PullListView listView;
	private MyOrderListCancelReceiver receiver;

	final void loadOrders() {
		loadingDialog.show();
		new Thread(new MyOrderListLoadRunnable(this)).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.me_my_order_list);
		Application_ttd.getInstance().addActivity(this);
		context = this;
		loadingDialog = new RollProgressDialog(this);
		findViewById(R.id.commonListBak).setOnClickListener(new MyOrderListCloseListener(this));
		listView = (PullListView) findViewById(R.id.pull_list);
		adapter = new MyOrderAdapter(this);
		// The adapter keeps whichever list object getMyOrderInfoDtos returns at this point.
		adapter.setOrders(orderDto.getMyOrderInfoDtos());
		listView.setAdapter(adapter);
		listView.setonRefreshListener(new MyOrderListRefreshListener(this));
		listView.setOnItemClickListener(new MyOrderListItemClickListener(this));
		receiver = new MyOrderListCancelReceiver(this);
		registerReceiver(receiver, new IntentFilter("cancel_order_success"));
		loadOrders();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
	}
}
