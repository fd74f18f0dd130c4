/*
 * Lists the user's enrollment entries for an event, using data passed in the intent extras, below
 * a header that shows the event banner, name and description. Tapping tv_call_dress starts
 * MySignLoadRunnable on a new thread. buildSignUrl turns the payable entries into a request URL,
 * and startSignRequest runs SignRequestTask on another thread. A receiver for three actions is
 * registered in onCreate and removed in onDestroy, and three handlers built at field
 * initialisation hold this activity.
 */
package com.example.ydsport.activity.call;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.bean.ActionDataDto;
import com.example.ydsport.bean.ActionDetilDto;
import com.example.ydsport.bean.ActionMySignDto;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.view.RoundAngleImageView;

import java.util.List;

public class ActionMySignActivity extends YDBaseActivity implements
		View.OnClickListener {

	private ListView projectList;
	List<ActionMySignDto> signList;
	com.example.ydsport.adapter.CallActionSignAdapter signAdapter;
	List<ActionDetilDto> detailList;
	ActionDataDto actionData;

	private LinearLayout dsLayout;
	private RoundAngleImageView bannerImage;
	private TextView nameText;
	private TextView dressButton;
	private Application_ttd appInstance;
	private TextView dataText;
	String signUrl;
	com.example.ydsport.utils.ProgressDialogHelper loadingDialog;
	private String orderNumber2;
	String tradeNo;
	String orderDate;
	/**
	 * Defaults to "" but is replaced by the "price" extra, which may be null.
	 */
	private String priceValue = "";
	String enrollIds;
	String priceText = "";
	String orderNumber;
	private SignBroadcastReceiver payReceiver;
	/**
	 * Each handler is built at field initialisation and holds this activity.
	 */
	Handler listHandler = new MySignListHandler2(this);
	Handler signHandler = new PayOrderHandler(this);
	Handler dataHandler = new MoneyPayOrderHandler(this);
	String matchIds;
	String mpcIds;

	private void unregisterSignReceiver() {
		// Pairs with registerSignReceiver in onCreate.
		unregisterReceiver(payReceiver);
	}

	public void initSignView() {
		loadingDialog = new com.example.ydsport.utils.ProgressDialogHelper(this);
		// The ActionDataDto extra must be present: the header lines below call its getters without
		// null checks.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			signList = (List<ActionMySignDto>) bundle
					.getSerializable("actionMySignDto");
			actionData = (ActionDataDto) bundle.getSerializable("ActionDataDto");
			detailList = (List<ActionDetilDto>) bundle
					.getSerializable("actionDetilDto");
			orderNumber2 = bundle.getString("OrderNum");
			tradeNo = bundle.getString("TradeNo");
			priceValue = bundle.getString("price");
			orderDate = bundle.getString("OrderDate");
			System.out.println("----------pricec-----------" + priceValue);
		}
		getLayoutInflater();
		// The header is inflated with no parent and added before setAdapter; ListView required
		// that order before API 19.
		View header = LayoutInflater.from(this).inflate(R.layout.call_pay_head,
				null);
		dsLayout = (LinearLayout) header.findViewById(R.id.ll_ds);
		dsLayout.setOnClickListener(new ActionWebViewClickListener(this));
		bannerImage = (RoundAngleImageView) header
				.findViewById(R.id.iv_call_action);
		com.example.ydsport.utils.ImageLoader2.displayImage(bannerImage,
				actionData.getBannerImgUrl());
		nameText = (TextView) header.findViewById(R.id.tv_pays_name);
		nameText.setText(actionData.getName());
		dataText = (TextView) header.findViewById(R.id.tv_pays_data);
		dataText.setText(actionData.getDescription());
		projectList = (ListView) findViewById(R.id.lv_action_project);
		projectList.addHeaderView(header);
		signAdapter = new com.example.ydsport.adapter.CallActionSignAdapter(
				this, signList);
		projectList.setAdapter(signAdapter);
		signAdapter.notifyDataSetChanged();
		dressButton = (TextView) findViewById(R.id.tv_call_dress);
		dressButton.setOnClickListener(this);

		LinearLayout back = (LinearLayout) findViewById(R.id.commonListBak);
		back.setOnClickListener(new FinishClickListener2(this));

	}
	// 注册支付成功的广播

	public void registerSignReceiver() {
		// Adds "pass" to the two actions that the payment screen also listens for.
		payReceiver = new SignBroadcastReceiver(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.example.ydsport.activity.call");
		intentFilter.addAction("pay");
		intentFilter.addAction("pass");
		registerReceiver(payReceiver, intentFilter);
	}
	public void startSignTask() {
		// Each tap starts a new plain thread.
		new Thread(new MySignLoadRunnable(this)).start();
	}
	public void buildSignUrl() {
		// Uses the same skip rules as the payment screen: paid entries, status 2, 4 or 99, and
		// AllowPay "0". matchIds and mpcIds change only when signList is non-null.
		String find_match_id = "";
		String find_mpc_id = "";
		String userIp = com.example.ydsport.utils.IpAddressUtil.getIpAddress(this);
		if (signList != null) {
			for (int i = 0; i < signList.size(); i++) {
				if (signList.get(i).getHasPaid().equals("1") 
						|| (signList.get(i).getEnrollStatusId().equals("2"))||signList.get(i).getEnrollStatusId().equals("4") || signList.get(i).getEnrollStatusId().equals("99") 
					|| signList.get(i).getAllowPay().equals("0") ) 
				{
					continue;
				}
				find_match_id = find_match_id + signList.get(i).getMGEId()
						+ ",";
				find_mpc_id = find_mpc_id + signList.get(i).getMPCId() + ",";

			}
			find_match_id = com.example.ydsport.utils.CipherUtils.trimTrailingComma(find_match_id);
			find_mpc_id = com.example.ydsport.utils.CipherUtils.trimTrailingComma(find_mpc_id);
			matchIds = find_match_id;
			mpcIds = find_mpc_id;
		}
		com.example.ydsport.utils.LogUtils.printDebug("++++++++match_id+++++++++"
					+ find_match_id);
		com.example.ydsport.utils.LogUtils.printDebug("++++++++match_id+++++++++"
					+ find_mpc_id);
		// matchType 1 sends match_id and mpc_id with m=34; any other value sends the MPC ids as
		// enroll_ids with m=29.
		if (Application_ttd.getInstance().matchType == 1) {
			signUrl = com.example.ydsport.utils.AppConfig.baseUrl
					+ "/match/Match.ashx?" + "match_id="
					+ find_match_id + "&mpc_id=" + find_mpc_id + "&user_ip="
					+ userIp + "&m=34" ;
			}
			else {
			signUrl = com.example.ydsport.utils.AppConfig.baseUrl
					+ "/Match/MatchLite.ashx?"  + "&enroll_ids="
					+ find_mpc_id + "&user_ip=" + userIp + "&m=29" ;
			
		}
	}
	public void startSignRequest() {
		new Thread(new SignRequestTask(this)).start();
	}

	/**
	 * The receiver is registered before the views are built; the Application_ttd instance is
	 * stored for later use.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Application_ttd.getInstance().addActivity(this);
		setContentView(R.layout.call_action_mysign);
		appInstance = Application_ttd.getInstance();
		registerSignReceiver();
		initSignView();
	}

	/**
	 * Removes the receiver registered in onCreate.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterSignReceiver();
	}

	/**
	 * Calls finish() directly instead of super.onBackPressed().
	 */
	@Override
	public void onBackPressed() {

		finish();
	}

	/**
	 * Only tv_call_dress is handled, and it starts the sign load thread.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_call_dress:
			startSignTask();
			break;
		default:
			break;
		}

	}
}
