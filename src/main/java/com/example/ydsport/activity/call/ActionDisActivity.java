/*
 * Shows one match's detail screen from the ActionDataDto passed in the intent: a header view with
 * match details is added to a pull-to-refresh list, and other fields fill views in the main
 * layout. onCreate registers a broadcast receiver, sets appState, runs initViews, then starts one
 * of two background loads depending on the "flag" extra. Work runs on new threads, and several
 * Handler fields, each built with this activity, are set up beside them. appState.rtCode picks
 * whether the pay panel or the sign-up panel shows. Screen state is shared through the
 * Application_ttd singleton (actionData, matchType, ruleUrl, enrollStatus).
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.activity.login.LoginActivity;
import com.example.ydsport.activity.login.RegistrationAthleteNew2;
import com.example.ydsport.adapter.ActionDisAdapter;
import com.example.ydsport.bean.ActionDataDto;
import com.example.ydsport.bean.ActionDetilDto;
import com.example.ydsport.bean.ActionMySignDto;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.CipherUtils;
import com.example.ydsport.utils.DialogUtil;
import com.example.ydsport.utils.IpAddressUtil;
import com.example.ydsport.utils.LogUtils;
import com.example.ydsport.utils.LoginUtils;
import com.example.ydsport.utils.ProgressDialogHelper;
import com.example.ydsport.view.OnRefreshListener;
import com.example.ydsport.view.PullListView;
import com.example.ydsport.view.RoundAngleImageView;
import com.example.ydsport.wxapi.WeChatShareHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActionDisActivity extends YDBaseActivity implements OnRefreshListener,
	android.view.View.OnClickListener {
	LinearLayout backLayout;
	private TextView callNameView,nameView, timeView,goTimeView, placeView;
	private TextView wxView,wx1Text;//微信
	TextView phoneText;
	private TextView phoneView, dataView,web1Text;
	Button payButton;
	TextView projectView, moneyView, pronumView;
	private TextView warnView, titleView;
	private TextView descView,webText;
	private Button signButton;
	private TextView xiangqinView;
	private RoundAngleImageView actionImage;
	LinearLayout fillLayout;
	Application_ttd appState;
	private LinearLayout payLayout, csLayout, dsLayout;
	private LinearLayout shareLayout;//分享栏
	private LinearLayout zhangchengLayout;//比赛章程布局
	private LinearLayout duizhenLayout;//比赛对阵布局
	private LinearLayout overLayout,signLayout,infoLayout;//赛事报名的Layout
	private LinearLayout wxLayout;//微信Layout
	private ImageView phoneIcon;
	ImageView logoView;
	private ScrollView scrollView;
	/**
	 * Created and registered in registerSignReceiver, unregistered in onDestroy; the two calls
	 * must stay paired.
	 */
	private RefreshReceiver signReceiver;

	/**
	 * Expects appState to be set and the intent to carry an ActionDataDto; a missing "flag" reads
	 * as "".
	 */
	public void initViews() {
		fillLayout = (LinearLayout) findViewById(R.id.fill);
		logoView = (ImageView) findViewById(R.id.action_logo);
		ImageSizeHandler imsize = new ImageSizeHandler(ActionDisActivity.this);
		// First run after 10 ms, then every 1000 ms on the Timer's own thread.
		timer = new Timer();
		RefreshTimerTask timetask = new RefreshTimerTask(
				ActionDisActivity.this, imsize);
		timer.schedule(timetask, 10, 1000);
		wxLayout = (LinearLayout) findViewById(R.id.ll_wxs);//微信的Id
		phoneIcon = (ImageView) findViewById(R.id.phone1);
		phoneIcon.setOnClickListener(this);//添加点击事件
		webText = (TextView) findViewById(R.id.web);
		web1Text = (TextView) findViewById(R.id.web1);
		webText.setOnClickListener(this);
		web1Text.setOnClickListener(this);
		
		infoLayout = (LinearLayout) findViewById(R.id.lls);
		phoneText = (TextView) findViewById(R.id.tv_phone);//电话号码
		scrollView = (ScrollView) findViewById(R.id.scroll);
		wx1Text = (TextView) findViewById(R.id.tv_action_wx1);
		
		signLayout = (LinearLayout) findViewById(R.id.ll_action_sign);
		signLayout.setOnClickListener(this);//添加点击事件
		overLayout = (LinearLayout) findViewById(R.id.ll_over);
		overLayout.setOnClickListener(this);
		descView = (TextView) findViewById(R.id.tv_action_des);	
		nameView = (TextView) findViewById(R.id.tv_action_name);//赛事详情的名字
		
		
		
		timeView = (TextView) findViewById(R.id.tv_action_time);//赛事时间
		goTimeView = (TextView) findViewById(R.id.tv_go_time);//比赛时间
		placeView = (TextView) findViewById(R.id.tv_action_place);//赛事地点
		wxView = (TextView) findViewById(R.id.tv_action_wx);//微信
		phoneView = (TextView) findViewById(R.id.tv_action_phone);//联系电话
		backLayout = (LinearLayout) findViewById(R.id.commonListBak);
		backLayout.setOnClickListener(new BackClickListener(ActionDisActivity.this));
		zhangchengLayout = (LinearLayout) findViewById(R.id.ll_bisai_zhangcheng);
		duizhenLayout = (LinearLayout) findViewById(R.id.ll_bisai_duizhen);
		// Only matchType 1 shows the rules and pairing rows; every other value hides both.
		if(Application_ttd.getInstance().matchType==1){
			zhangchengLayout.setVisibility(View.VISIBLE);
			duizhenLayout.setVisibility(View.VISIBLE);
		}else{
			zhangchengLayout.setVisibility(View.GONE);
			duizhenLayout.setVisibility(View.GONE);
		}
		shareLayout = (LinearLayout) findViewById(R.id.tv_call_share);//分享的点击事件
		shareLayout.setOnClickListener(this);
		TextView textView1 = (TextView) findViewById(R.id.commonListTitle);
		textView1.setText("赛事详情");
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText("返回");
		// actionData must come from the extras: the debug log and the view setup below dereference
		// it, and the copy in the singleton lets other screens read the same object.
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			actionData = (ActionDataDto) bundle.getSerializable("ActionDataDto");
			Application_ttd.getInstance().actionData = actionData;
			LogUtils.printDebug("----------------Application_ttd.getInstance().actiondata------------------------------"+Application_ttd.getInstance().actionData.getCreatedDate());
			actionId = actionData.getId();			
			// The "" default keeps flag non-null whenever extras exist, so the equals calls on
			// flag can run.
			flag = bundle.getString("flag", "");
		}
		loadingDialog = new ProgressDialogHelper(ActionDisActivity.this);
		// Inflated with no parent; it only joins the hierarchy when added as the list header
		// further down.
		View headView = LayoutInflater.from(ActionDisActivity.this).inflate(
				R.layout.call_action_dishead, null);
		payLayout = (LinearLayout) headView.findViewById(R.id.paymoney);
		xiangqinView = (TextView) headView.findViewById(R.id.tv_call_xiangqin);
		xiangqinView.setOnClickListener(this);
		warnView = (TextView) headView.findViewById(R.id.tv_call_warn);
		signButton = (Button) headView.findViewById(R.id.btn_call_gosign);
		signButton.setOnClickListener(this);
		csLayout = (LinearLayout) headView.findViewById(R.id.ll_cs);
		dsLayout = (LinearLayout) headView.findViewById(R.id.ll_ds);
		dsLayout.setOnClickListener(this);
		pronumView = (TextView) headView.findViewById(R.id.pronum);
		projectView = (TextView) headView.findViewById(R.id.project);
		payButton = (Button) headView.findViewById(R.id.btn_pay);
		payButton.setOnClickListener(this);
		moneyView = (TextView) headView.findViewById(R.id.t_money);
		LogUtils.printDebug("________bug___RtCode___________________"
				+ appState.rtCode);

		// rtCode is a numeric string; a non-number throws NumberFormatException here. Example: "3"
		// shows only the pay panel; "-1" shows the message with a grey, disabled button; "-99"
		// relabels the button "登陆", the text onClick later checks; "0" just shows the message.
		if (Integer.parseInt(appState.rtCode) > 0) {
			csLayout.setVisibility(View.GONE);
			warnView.setVisibility(View.GONE);
			signButton.setVisibility(View.GONE);
			payLayout.setVisibility(View.VISIBLE);
		} else {
			payLayout.setVisibility(View.GONE);
			csLayout.setVisibility(View.VISIBLE);
			warnView.setVisibility(View.VISIBLE);
			signButton.setVisibility(View.VISIBLE);
			if(Integer.parseInt(appState.rtCode)==-1){
				warnView.setText(appState.rtMsg);
				signButton.setEnabled(false);
				signButton.setBackgroundColor(getResources().getColor(R.color.gray));
			}else if(Integer.parseInt(appState.rtCode)==-99){
				warnView.setText(appState.rtMsg);
				signButton.setText("登陆");
			}else{
				warnView.setText(appState.rtMsg);
			}
		}
		actionImage = (RoundAngleImageView) headView.findViewById(R.id.iv_call_action);
		callNameView = (TextView) headView.findViewById(R.id.tv_call_name);
		callNameView.setText(actionData.getName());
		nameView.setText(actionData.getName());//设置赛事详情名字
		
		// descView receives the fee and timeView the description, whatever the view names suggest.
		descView.setText(actionData.getFee());
		
		
		timeView.setText(actionData.getDescription());//设置赛事时间
		goTimeView.setText(actionData.getGameTime());//设置比赛时间
		placeView.setText(actionData.getVenues());//设置比赛地点
		phoneView.setText(actionData.getContactPhoneNum());//设置联系电话
		
		
		// Each comma in the contact text becomes a blank-line break, e.g. "a,b" turns into "a", an
		// empty line, then "b".
		String strstr = actionData.getComtactDesc();
		System.out.println("-----------------strstrstrstrstrstsrtsrtsrst----------"+strstr);
		if(strstr!=null&&strstr.contains(",")){
			strstr =  strstr.replaceAll(",", "\n\n");
		}
		System.out.println("-----------------strstrstrstrstrstsrtsrtsrst----------"+strstr);
		
		//非支付入口时才显示联系方式
		if(!flag.equals("yibao")){
			if((null!=strstr&&!strstr.equals(""))){
				wx1Text.setText(strstr);
				wxLayout.setVisibility(View.VISIBLE);	
			}else{
				wxLayout.setVisibility(View.GONE);	
			}
		}
		
		dataView = (TextView) headView.findViewById(R.id.tv_call_data);	
		dataView.setText(actionData.getDescription());
		listView = (PullListView) findViewById(R.id.pullListView1);
		listView.addHeaderView(headView);
		listView.setonRefreshListener(this);
		// The adapter holds the same actionDataList instance as this activity, so changes to that
		// list show after a notify.
		adapter = new ActionDisAdapter(ActionDisActivity.this,
				actionDataList, actionData, actionId);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	PullListView listView;
	ActionDisAdapter adapter;
	ActionDataDto actionData;//点击条目时通过Intent传递过来的赛事对象
	List<ActionDataDto> actionDataList = new ArrayList<ActionDataDto>();//赛事列表数组
	List<ActionDetilDto> detailList;
	String actionId,contentText="";
	String enrollMessage, enrollIds, enrollUrl, flagValue;
	int pageIndex = 0;
	String searchText = "";
	Timer timer;
	Handler loadHandler = new ActionDisDataHandler(this);
	Handler refreshHandler = new ActionDisHandler(this);
	Handler dataHandler = new SignListHandler(this);
	Handler payResultHandler = new OrderResultHandler(this);
	Handler errorHandler = new DetailPriceHandler(this);

	private void unregisterSignReceiver(){
		unregisterReceiver(signReceiver);
	}
	
	/**
	 * Each call starts a new thread; overlapping calls are not merged.
	 */
	public void loadActionList(String actionId) {//加载赛事对象
		new Thread(new ActivityFetchTask(this, actionId)).start();
	}

	@Override
	public void onRefresh(boolean isRefresh) {
		// A real pull starts the fetch plus a DelayedRefreshRunnable thread; any other call just
		// ends the refresh animation.
		if (isRefresh) {
			loadActionList(actionId);
			new Thread(new DelayedRefreshRunnable(this)).start();
		} else {
			listView.onRefreshComplete();
		}
	}

	/**
	 * Reads the top-level "Data" array. Every key is read with a strict getter, so a missing or
	 * mistyped field in any item throws JSONException and no list is returned; an empty array
	 * gives an empty list. The parameter shadows the actionData field.
	 */
	public List<ActionDataDto> parseActionList(String actionData) throws JSONException {
		List<ActionDataDto> actions = new ArrayList<ActionDataDto>();
		
		JSONObject job2 = new JSONObject(actionData);//这里是我们解析的json
		JSONArray array2 = job2.getJSONArray("Data");//取Data里面的数组
		for (int i = 0; i < array2.length(); i++) {//遍历这个数组
			ActionDataDto actionDemo = new ActionDataDto();//赛事对象
			JSONObject actionObj = array2.getJSONObject(i);//取数组中的对象
			actionDemo.setId(actionObj.getString("Id"));
			actionDemo.setName(actionObj.getString("Name"));
			actionDemo.setCreatedDate(actionObj.getString("CreatedDate"));
			actionDemo.setDescription(actionObj.getString("Description"));
			actionDemo.setTypeId(actionObj.getString("TypeId"));
			actionDemo.setTypeName(actionObj.getString("TypeName"));
			actionDemo.setUrl(actionObj.getString("Url"));
			actionDemo.setCanEnroll(actionObj.getBoolean("isCanEnroll"));
			actionDemo.setErrorMsg(actionObj.getString("errorMsg"));
			actionDemo.setPlayerMaxCount(actionObj.getInt("PlayerMaxCount"));
			actionDemo.setPlayerMinCount(actionObj.getInt("PlayerMinCount"));
			actionDemo.setEnrollDate(actionObj.getString("EnrollDate"));
			actionDemo.setMPCId(actionObj.getString("MPCId"));
			actionDemo.setHasPaid(actionObj.getInt("HasPaid"));
			
			actions.add(actionDemo);
		}

		return actions;
	}

	//用户的报名信息
	List<ActionMySignDto> mySignList;
	String matchUrl;
	/**
	 * Every shown call site sets it to 2 just before loadMySignList.
	 */
	int loadMode;
	
	public void loadMySignList() {
		new Thread(new LoadMatchUrlRunnable(this)).start();
	}
	
	/**
	 * One receiver listens for five actions, including the plain strings "pay", "dialog" and
	 * "true".
	 */
	public void registerSignReceiver(){
		signReceiver = new RefreshReceiver(ActionDisActivity.this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.example.ydsport.activity.call.ActionDisActivity");
		filter.addAction("pay");
		filter.addAction("dialog");
		filter.addAction("true");
		filter.addAction("com.example.ydsport.call.register.other.success");
		registerReceiver(signReceiver, filter);
	}

	/**
	 * Collects MGEId and MPCId of each sign-up that is neither paid ("1", "2"), nor in status "2",
	 * "4" or "99", nor marked AllowPay "0". Each getter must be non-null or equals throws.
	 * Example: two qualifying entries give "A,B," before trimTrailingComma. With no list both ids
	 * stay "".
	 */
	public void buildMatchUrl() {
		String ids = "";
		String mpcIds = "";
		String user_ip = IpAddressUtil.getIpAddress(this);
		if (mySignList != null) {
			for (int i = 0; i < mySignList.size(); i++) {
				if (!mySignList.get(i).getHasPaid().equals("1")
						&& !mySignList.get(i).getHasPaid().equals("2")
						&& !mySignList.get(i).getEnrollStatusId().equals("2")
						&& !mySignList.get(i).getEnrollStatusId().equals("4")
						&& !mySignList.get(i).getEnrollStatusId().equals("99")
								&& !mySignList.get(i).getAllowPay().equals("0")) {
					ids += mySignList.get(i).getMGEId() + ",";

					mpcIds += mySignList.get(i).getMPCId() + ",";
				}
			}
			ids = CipherUtils.trimTrailingComma(ids);
			mpcIds = CipherUtils.trimTrailingComma(mpcIds);
		}
		LogUtils.printDebug("++++++++match_id+++++++++" + ids);
		LogUtils.printDebug("++++++++match_id+++++++++" + mpcIds);
		// matchType 1 sends both id lists with m=34; otherwise only the MPC ids go out as
		// enroll_ids with m=29, and the MGE ids are dropped.
		if (Application_ttd.getInstance().matchType == 1) {
			matchUrl = AppConfig.baseUrl + "/match/Match.ashx?"
					+ "match_id="+ids+"&mpc_id="
			+ mpcIds+"&user_ip="+user_ip+"&m=34";
		} else {
			matchUrl = AppConfig.baseUrl + "/Match/MatchLite.ashx?"
					+ "&enroll_ids="+mpcIds+"&user_ip="+user_ip+"&m=29";
		}
	}
	
	//支付操作
	public void loadPayInfo(){
		// Runs on a new thread, like the other loaders.
		new Thread(new LoadDataRunnable(this)).start();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_call_share://分享点击事件
			// Only matchType 1 shares a link built from the match id; other types pass an empty
			// link.
			if(Application_ttd.getInstance().matchType==1){
				new WeChatShareHelper(ActionDisActivity.this, shareLayout, "【人人运动】赛事", actionData.getName(), actionData.getUrl(), "http://m.sports.example/match/Badminton/default.aspx?matchid="+actionData.getId()).share();
			}else{
				new WeChatShareHelper(ActionDisActivity.this, shareLayout, "【人人运动】赛事", actionData.getName(), actionData.getUrl(), "").share();
			}
			break;
		case R.id.ll_ds:
			Intent intent1 = new Intent(ActionDisActivity.this,
					ActionWebViewActivity.class);
			Bundle bundle1 = new Bundle();
			bundle1.putString("id", actionData.getId());
			bundle1.putString("imgUrl", actionData.getUrl());
			bundle1.putString("content", actionData.getName());
			intent1.putExtras(bundle1);
			startActivity(intent1);
			break;
			
		case R.id.web://比赛章程点击事件
			Intent intentWeb = new Intent(ActionDisActivity.this,
					ActionWebViewActivity.class);
			// The singleton ruleUrl is set before launch, alongside the "weburl" extra.
			Application_ttd.getInstance().ruleUrl =actionData.getRuleurl();
			Bundle bundleWeb = new Bundle();
			bundleWeb.putString("id", actionData.getId());
			bundleWeb.putString("imgUrl", actionData.getUrl());
			bundleWeb.putString("content", actionData.getName());
			bundleWeb.putString("weburl", actionData.getRuleurl());
			intentWeb.putExtras(bundleWeb);
			startActivity(intentWeb);
			break;
			
		case R.id.web1://比赛对阵点击事件
			Intent intentWeb1 = new Intent(ActionDisActivity.this,
					ActionWebViewActivity.class);
			Application_ttd.getInstance().ruleUrl =actionData.getScheduleUrl();
			Bundle bundleWeb1 = new Bundle();
			bundleWeb1.putString("id", actionData.getId());
			bundleWeb1.putString("imgUrl", actionData.getUrl());
			bundleWeb1.putString("content", actionData.getName());
			bundleWeb1.putString("weburl", actionData.getScheduleUrl());
			intentWeb1.putExtras(bundleWeb1);
			startActivity(intentWeb1);
			break;
			
			
			
		//拨打电话的点击事件
		case R.id.phone1:
			// Dialog has separate cancel and confirm listeners; nothing happens on this screen
			// until one fires.
			DialogUtil.showDialog(ActionDisActivity.this,"提示","确定拨打？","取消","确定",new ActionDisCancelListener(ActionDisActivity.this),new ActionDisConfirmListener(ActionDisActivity.this));
			break;
		
		// Same four steps as the pay button below: mode 2, loading dialog, enrollStatus "0", then
		// the sign-list load.
		case R.id.ll_over://点击结束报名
			loadMode = 2;
			loadingDialog.showDialog("加载中。。。");
			appState.enrollStatus="0";
			loadMySignList();
			break;
		
		case R.id.ll_action_sign://点击前往报名
			// Opens the sign-up screen for a positive rtCode or matchType 0; otherwise only the
			// athlete-registration dialog shows.
			if(Integer.parseInt(appState.rtCode)>0 || appState.matchType == 0){
				scrollView.fullScroll(ScrollView.FOCUS_UP);
				Intent intent2 = new Intent(ActionDisActivity.this,
						ActionCanActivity.class);
				Bundle bundle2 = new Bundle();
				bundle2.putSerializable("actionList",
						(Serializable) actionDataList);
				bundle2.putSerializable("item", actionData);
				bundle2.putString("Id", actionId);
				intent2.putExtras(bundle2);
				startActivity(intent2);
			}else{
				DialogUtil.showDialog(ActionDisActivity.this, "报名须知", "运动员身份才能报名，点击立即注册，轻松一步成为运动员",
						"立即注册", new RegisterAthleteClickListener(ActionDisActivity.this));
			}
			break;
		case R.id.btn_pay:
			loadMode = 2;
			loadingDialog.showDialog("加载中。。。");
			appState.enrollStatus="0";
			loadMySignList();
			break;
		case R.id.btn_call_gosign:
			// The label set for rtCode -99 in initViews decides this branch: "登陆" logs out and
			// opens login, any other label opens athlete registration.
			if(signButton.getText().toString().equals("登陆")){
				appState.exitApp();
				LoginUtils.logout(ActionDisActivity.this);
				Intent it=new Intent(ActionDisActivity.this, LoginActivity.class);
				startActivity(it);
			}else{
				Intent intent2 = new Intent(ActionDisActivity.this, RegistrationAthleteNew2.class);
				intent2.putExtra("is_reg_self", 1);
				startActivity(intent2);
			}
			break;
		}
	}

	ProgressDialogHelper loadingDialog;
	String flag;
	/**
	 * Order matters: appState must be set before initViews, which reads rtCode; flag is read after
	 * initViews, so it is null if the intent had no extras.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Application_ttd.getInstance().addActivity(this);
		setContentView(R.layout.call_action_dis);
		//注册刷新receiver
		registerSignReceiver();
		appState = Application_ttd.getInstance();
		initViews();
		// In the "yibao" path a second loading dialog is shown right after this one.
		loadingDialog.showDialog(getResources().getString(R.string.load_ing));
		// "yibao" hides the info block and starts the sign-list load instead of the match list.
		if (flag.equals("yibao")) {
			infoLayout.setVisibility(View.GONE);
			infoLayout.setBackgroundColor(getResources().getColor(R.color.tm));
			loadMode = 2;
			loadingDialog.showDialog("加载中。。。");
			appState.enrollStatus="0";
			loadMySignList();
		}else{
			loadActionList(actionId);
		}
	}
	@Override  
	protected void onDestroy() {  
	  super.onDestroy();  
	  this.unregisterSignReceiver();
	}
}
