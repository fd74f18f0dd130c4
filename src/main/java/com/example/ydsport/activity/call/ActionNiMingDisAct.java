/*
 * Detail page for one anonymous event. onCreate fills the top views and the list header from the
 * ActionDataDto passed in the intent extras, registers a broadcast receiver and starts the first
 * load. Network work runs on plain threads (FetchTextTask, MatchUrlFetchTask, NiMingDataLoader,
 * DelayedSendTask), which get this activity and report through the Handler fields. Those tasks and
 * handlers share the activity's fields, such as actionDataList, mySignList, requestUrl and
 * pendingAction. prepareOrder iterates mySignList, so the sign list must be loaded before it runs.
 * The receiver registered in onCreate is unregistered in onDestroy.
 */
package com.example.ydsport.activity.call;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.adapter.ActionDisAdapter;
import com.example.ydsport.bean.ActionDataDto;
import com.example.ydsport.bean.ActionDetilDto;
import com.example.ydsport.bean.ActionMySignDto;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.IpAddressUtil;
import com.example.ydsport.utils.ProgressDialogHelper;
import com.example.ydsport.view.OnRefreshListener;
import com.example.ydsport.view.PullListView;
import com.example.ydsport.wxapi.WeChatShareHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 匿名赛事详情：ActionDisActivity 的孪生页面，项目、已报名单、价格都走匿名赛（MatchLite）接口
 */
public class ActionNiMingDisAct extends YDBaseActivity implements OnRefreshListener, View.OnClickListener {
	TextView projectView, moneyView, pronumView, signedCountText;
	Button payButton;
	ImageView bannerImage;
	View actionImage;
	PullListView loaderHelper;
	ActionDisAdapter adapter;
	List<ActionDataDto> actionDataList = new ArrayList<ActionDataDto>();
	Application_ttd appState;
	ActionDataDto actionData;
	/**
	 * priceStr and signedNames start as empty strings, not null, so text built from them before
	 * any load does not show "null".
	 */
	String actionId, flagValue, requestUrl, orderNum, tradeNo, priceStr = "", orderDate, signedNames = "";
	List<ActionDetilDto> detailList;
	List<ActionMySignDto> mySignList;
	/**
	 * pendingAction tells the sign-list handling what to do once the list arrives; both pay views
	 * set it to 2 before the reload.
	 */
	int projectFlag, pendingAction;
	ProgressDialogHelper loadingDialog;
	/**
	 * Each Handler is a subclass that gets this activity, and each is created when the activity
	 * object is constructed, before onCreate runs.
	 */
	Handler loadHandler = new NiMingDataHandler(this);
	Handler dataHandler = new NiMingPriceHandler(this);
	Handler signListHandler = new NiMingSignListHandler(this);
	Handler refreshHandler = new NiMingMessageHandler(this);
	Handler orderHandler = new NiMingOrderHandler(this);
	private ActionDisReceiver receiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Application_ttd.getInstance().addActivity(this);
		setContentView(R.layout.call_action_dis);
		appState = Application_ttd.getInstance();
		// The extras must contain a Serializable ActionDataDto under "ActionDataDto"; without it
		// this line throws and the page cannot open.
		actionData = (ActionDataDto) getIntent().getExtras().getSerializable("ActionDataDto");
		// The selected event is also stored on the application singleton.
		appState.actionData = actionData;
		actionId = actionData.getId();
		loadingDialog = new ProgressDialogHelper(this);
		findViewById(R.id.commonListBak).setOnClickListener(new BackButtonListener2(this));
		((TextView) findViewById(R.id.commonListTitle)).setText("赛事详情");
		((TextView) findViewById(R.id.title)).setText("返回");
		// The shared layout has rules, draw and wx sections that this page hides.
		findViewById(R.id.ll_bisai_zhangcheng).setVisibility(View.GONE);
		findViewById(R.id.ll_bisai_duizhen).setVisibility(View.GONE);
		findViewById(R.id.ll_wxs).setVisibility(View.GONE);
		bannerImage = (ImageView) findViewById(R.id.action_logo);
		actionImage = findViewById(R.id.tv_call_share);
		actionImage.setOnClickListener(this);
		findViewById(R.id.ll_action_sign).setOnClickListener(this);
		findViewById(R.id.ll_over).setOnClickListener(this);
		// The tv_phone view is reused here to show the sign count.
		signedCountText = (TextView) findViewById(R.id.tv_phone);
		((TextView) findViewById(R.id.tv_action_name)).setText(actionData.getName());
		((TextView) findViewById(R.id.tv_action_des)).setText(actionData.getFee());
		((TextView) findViewById(R.id.tv_action_time)).setText(actionData.getDescription());
		((TextView) findViewById(R.id.tv_go_time)).setText(actionData.getGameTime());
		((TextView) findViewById(R.id.tv_action_place)).setText(actionData.getVenues());
		((TextView) findViewById(R.id.tv_action_phone)).setText(actionData.getContactPhoneNum());
		// The header is inflated with no parent and added before setAdapter, so it sits above the
		// item rows in the same scrolling list.
		View headView = LayoutInflater.from(this).inflate(R.layout.call_action_dishead, null);
		headView.findViewById(R.id.ll_cs).setVisibility(View.GONE);
		headView.findViewById(R.id.tv_call_warn).setVisibility(View.GONE);
		headView.findViewById(R.id.btn_call_gosign).setVisibility(View.GONE);
		pronumView = (TextView) headView.findViewById(R.id.pronum);
		projectView = (TextView) headView.findViewById(R.id.project);
		moneyView = (TextView) headView.findViewById(R.id.t_money);
		payButton = (Button) headView.findViewById(R.id.btn_pay);
		payButton.setOnClickListener(this);
		((TextView) headView.findViewById(R.id.tv_call_name)).setText(actionData.getName());
		((TextView) headView.findViewById(R.id.tv_call_data)).setText(actionData.getDescription());
		loaderHelper = (PullListView) findViewById(R.id.pullListView1);
		loaderHelper.addHeaderView(headView);
		loaderHelper.setonRefreshListener(this);
		adapter = new ActionDisAdapter(this, actionDataList, actionData, actionId);
		loaderHelper.setAdapter(adapter);
		// The receiver listens for four actions: the string that names ActionDisActivity, plus
		// "pay", "dialog" and "true".
		receiver = new ActionDisReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.example.ydsport.activity.call.ActionDisActivity");
		filter.addAction("pay");
		filter.addAction("dialog");
		filter.addAction("true");
		registerReceiver(receiver, filter);
		// The loading dialog is shown before the fetch thread starts, so it is up while the first
		// request runs.
		loadingDialog.showDialog(getResources().getString(R.string.load_ing));
		loadActionList(actionId);
	}

	public void loadActionList(String id) {
		// Each call starts a new thread, so pulling to refresh again before a fetch ends runs two
		// fetches at once.
		new Thread(new FetchTextTask(this, id)).start();
	}

	/** 与 ActionDisActivity.parseActionList 同一格式 */
	public List<ActionDataDto> parseItems(String json) throws JSONException {
		// Returns a new list and leaves actionDataList as it is; an empty "Data" array gives an
		// empty list.
		List<ActionDataDto> items = new ArrayList<ActionDataDto>();
		JSONArray array = new JSONObject(json).getJSONArray("Data");
		for (int i = 0; i < array.length(); i++) {
			// Every key is read with a getX call, so if any element lacks a key, or has one of the
			// wrong type, a JSONException is thrown and the whole parse fails.
			JSONObject o = array.getJSONObject(i);
			ActionDataDto item = new ActionDataDto();
			item.setId(o.getString("Id"));
			item.setName(o.getString("Name"));
			item.setCreatedDate(o.getString("CreatedDate"));
			item.setDescription(o.getString("Description"));
			item.setTypeId(o.getString("TypeId"));
			item.setTypeName(o.getString("TypeName"));
			item.setUrl(o.getString("Url"));
			item.setCanEnroll(o.getBoolean("isCanEnroll"));
			item.setErrorMsg(o.getString("errorMsg"));
			item.setPlayerMaxCount(o.getInt("PlayerMaxCount"));
			item.setPlayerMinCount(o.getInt("PlayerMinCount"));
			item.setEnrollDate(o.getString("EnrollDate"));
			item.setMPCId(o.getString("MPCId"));
			item.setHasPaid(o.getInt("HasPaid"));
			items.add(item);
		}
		return items;
	}

	/** 项目加载后读取已报名单（pendingAction 1 时接着算价格） */
	public void refreshButtons() {
		new Thread(new MatchUrlFetchTask(this)).start();
	}

	/** 未支付报名的价格查询地址 */
	public void prepareOrder() {
		// Builds a comma-separated id list that keeps its trailing comma. Example: sign 11 is
		// unpaid and payable, sign 12 has HasPaid "1", giving "11,". With no payable signs the
		// parameter is left empty.
		String mpcIds = "";
		for (int i = 0; i < mySignList.size(); i++) {
			ActionMySignDto sign = mySignList.get(i);
			// A sign is skipped if HasPaid is "1" or "2", EnrollStatusId is "4", or AllowPay is
			// "0". The fields are compared with equals on the getter result, so a null field
			// throws.
			if (!sign.getHasPaid().equals("1") && !sign.getHasPaid().equals("2") && !sign.getEnrollStatusId().equals("4")
					&& !sign.getAllowPay().equals("0")) {
				mpcIds += sign.getMPCId() + ",";
			}
		}
		// Sets requestUrl to MatchLite m=29 with the enroll ids and the device IP; nothing is sent
		// here.
		requestUrl = AppConfig.baseUrl + "/Match/MatchLite.ashx?m=29&enroll_ids=" + mpcIds + "&user_ip="
				+ IpAddressUtil.getIpAddress(this);
	}

	public void requestOrder() {
		new Thread(new NiMingDataLoader(this)).start();
	}

	@Override
	public void onRefresh(boolean isRefresh) {
		// A pull-down reloads the event list and starts DelayedSendTask. A pull-up only ends the
		// refresh, because this page has no paging.
		if (isRefresh) {
			loadActionList(actionId);
			new Thread(new DelayedSendTask(this)).start();
		} else {
			loaderHelper.onRefreshComplete();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_call_share:
			new WeChatShareHelper(this, actionImage, "【人人运动】赛事", actionData.getName(), actionData.getUrl(), "").share();
			break;
		case R.id.ll_action_sign:
			Intent intent = new Intent(this, ActionCanActivity.class);
			Bundle bundle = new Bundle();
			// actionDataList is created as an ArrayList, which is Serializable; the cast holds
			// only while the field points to such a list.
			bundle.putSerializable("actionList", (Serializable) actionDataList);
			bundle.putSerializable("item", actionData);
			bundle.putString("Id", actionId);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case R.id.ll_over:
		// Both pay entry points share one path: they set pendingAction to 2, show loading and
		// reload the sign list.
		case R.id.btn_pay:
			pendingAction = 2;
			loadingDialog.showDialog("加载中。。。");
			refreshButtons();
			break;
		}
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with registerReceiver in onCreate; without it the receiver stays registered after
		// the activity is gone.
		unregisterReceiver(receiver);
	}
}
