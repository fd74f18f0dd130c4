/*
 * Shows the entries of an order that are still unpaid and builds the URL used to pay for them.
 * initView registers a receiver, reads the order details from the launching intent's extras and
 * adds one inflated row per unpaid entry. buildMatchUrl picks the payable entries into matchUrl,
 * and requestMatch runs ProjectFetchTask on a new thread. onDestroy unregisters the receiver set
 * up in initView.
 */
package com.example.ydsport.activity.call;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.bean.ActionDataDto;
import com.example.ydsport.bean.ActionDetilDto;
import com.example.ydsport.bean.ActionMySignDto;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.CipherUtils;
import com.example.ydsport.utils.IpAddressUtil;
import com.example.ydsport.utils.LogUtils;

import java.util.List;

public class ActionProjectDetailActivity extends YDBaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.action_detail);
		initView();
	}

	private LinearLayout addLayout;
	private List<ActionMySignDto> mySignList;
	private TextView nameText;
	private TextView projectText;
	private TextView moneyText;
	private TextView mySignButton;
	private TextView againButton;
	private TextView pnameText;
	private String pname;
	private String names;
	String money;
	private ProjectFinishReceiver projectReceiver;
	private String orderNum;
	private String tradeNo;
	String price;
	String orderDate;
	List<ActionDetilDto> detailList;
	ActionDataDto actionData;
	Handler handler=new PaymentResultHandler(this);
	private void unregisterProjectReceiver() {
		unregisterReceiver(projectReceiver);
	}

	public void initView() {
		// Registered here rather than in onCreate; onDestroy unregisters it, so initView must run
		// exactly once per instance.
		registerProjectReceiver();
		LinearLayout back=(LinearLayout) findViewById(R.id.commonListBak);
		back.setOnClickListener(new ProjectBackListener(this));
		addLayout = (LinearLayout) findViewById(R.id.ll_add);
		againButton = (TextView) findViewById(R.id.tv_call_again);
		mySignButton = (TextView) findViewById(R.id.tv_call_mySign);
		pnameText = (TextView) findViewById(R.id.pname);
		projectText = (TextView) findViewById(R.id.tv_action_project);
		nameText = (TextView) findViewById(R.id.tv_action_name);
		moneyText = (TextView) findViewById(R.id.tv_action_money);
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			pname = bundle.getString("pname");
			names = bundle.getString("names");
			money = bundle.getString("money");
			orderNum = bundle.getString("OrderNum");
			tradeNo = bundle.getString("TradeNo");
			price = bundle.getString("price");
			orderDate = bundle.getString("OrderDate");
			detailList = (List<ActionDetilDto>) bundle
					.getSerializable("actionDetilDto");
			actionData = (ActionDataDto) bundle
					.getSerializable("item");
			mySignList = (List<ActionMySignDto>) bundle
					.getSerializable("actionMySignDto");
		}
		// Exact string comparison, as on the pay page: only "0.0" switches the button to the
		// confirm label.
		if (money.equals("0.0")) {
			mySignButton.setText("确定");
		}
		for (int i = 0; i < mySignList.size(); i++) {
			// Display filter: status not "4" and hasPaid "0". buildMatchUrl applies a stricter
			// test, so a row shown here may still be left out of the payment URL.
			if (!mySignList.get(i).getEnrollStatusId().equals("4")
					&& mySignList.get(i).getHasPaid().equals("0")) {
				View v = LayoutInflater.from(this).inflate(
						R.layout.project_item, null);
				TextView mName = (TextView) v
						.findViewById(R.id.tv_action_project);
				TextView name = (TextView) v.findViewById(R.id.tv_action_name);
				mName.setText(mySignList.get(i).getMGName() + "-"
						+ mySignList.get(i).getMGEName());
				name.setText(mySignList.get(i).getPCName());
				addLayout.addView(v);
			}
		}
		pnameText.setText(pname);
		projectText.setText(names);
		// Shown as name(phone) from the app-wide user fields.
		nameText.setText(Application_ttd.getInstance().userName+"("+Application_ttd.getInstance().phoneNum+")");
		moneyText.setText(money);

		againButton.setOnClickListener(new AgainClickListener(this));
		mySignButton.setOnClickListener(new MySignClickListener(this));

	}

	/**
	 * Listens for the ActionDisActivity action and for "pay", which ActionPayActivity broadcasts
	 * when a free order is confirmed.
	 */
	public void registerProjectReceiver() {
		projectReceiver = new ProjectFinishReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.example.ydsport.activity.call.ActionDisActivity");
		filter.addAction("pay");
		registerReceiver(projectReceiver, filter);
	}
	public void requestMatch(){
		Thread thread=new Thread(new ProjectFetchTask(this));
		thread.start();
	}
	//构造url格式
	String matchUrl;
	public void buildMatchUrl(){
		String match_id = "";
		String mpc_id = "";
		String user_ip = IpAddressUtil.getIpAddress(this);
		// With no list, both id strings stay empty and the URL is still built.
		if (mySignList != null) {
			for (int i = 0; i < mySignList.size(); i++) {
				// An entry is payable only if it is not paid ("1"), its status is none of "2", "4"
				// or "99", and allowPay is not "0".
				if (!mySignList.get(i).getHasPaid().equals("1")
						&& !mySignList.get(i).getEnrollStatusId()
								.equals("2")
						&& !mySignList.get(i).getEnrollStatusId()
								.equals("4")
						&& !mySignList.get(i).getEnrollStatusId()
								.equals("99")
						&& !mySignList.get(i).getAllowPay()
								.equals("0")) {
					match_id += mySignList.get(i).getMGEId() + ",";
					mpc_id += mySignList.get(i).getMPCId() + ",";
				}
			}
			// The loop leaves a trailing comma: two payable entries with MPC ids 11 and 12 give
			// "11,12," before this call.
			match_id = CipherUtils.trimTrailingComma(match_id);
			mpc_id = CipherUtils.trimTrailingComma(mpc_id);
		}
		LogUtils.printDebug("++++++++match_id+++++++++" + match_id);
		LogUtils.printDebug("++++++++match_id+++++++++" + mpc_id);
		// matchType 1 calls Match.ashx with m=122 and both id lists; otherwise MatchLite.ashx with
		// m=27, sending the MPC ids as enroll_ids. voucher_id and use_wallet are always 0.
		if (Application_ttd.getInstance().matchType == 1) {
			matchUrl = AppConfig.baseUrl + "/match/Match.ashx?"
					+ "match_id=" + match_id + "&mpc_id=" + mpc_id
					+ "&user_ip=" + user_ip
					+ "&m=122"+"&voucher_id=" + 0 + "&use_wallet=" + 0;
		} else {
			matchUrl = AppConfig.baseUrl
					+ "/Match/MatchLite.ashx?" + "enroll_ids=" + mpc_id
					+ "&user_ip=" + user_ip
					+ "&m=27"+"&voucher_id=" + 0 + "&use_wallet=" + 0;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterProjectReceiver();
	}
}
