/*
 * Shows the signed-in user's profile hub: it loads the stored login and fills the avatar, the
 * name, and the athlete and training-partner labels from it. It also wires the menu rows and the
 * logout button to listener objects built with this activity. onCreate runs init, which prepares
 * the data and then the views, and then registers a broadcast receiver for three actions;
 * onDestroy unregisters that receiver. reload repeats the data and display steps without
 * rebuilding any views, and refreshData shows the loading dialog while a background task runs.
 * Back must be pressed twice within two seconds to exit.
 */
package com.example.ydsport.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.bean.LoginDto;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.DialogUtil;
import com.example.ydsport.utils.FileStore;
import com.example.ydsport.utils.ImageLoader2;
import com.example.ydsport.utils.RollProgressDialog;

public class MeMainActivity extends YDBaseActivity {
	RollProgressDialog loadingDialog;
	private RelativeLayout messageLayout,sportsmanLayout,applyLayout,scoreLayout,pointsLayout,moneyLayout,setLayout,seniorLayout,isMessageLayout;
	private RelativeLayout teamLayout,yuelianLayout,isTrainLayout,rankingLayout,moyLayout,myActionLayout,orderLayout,meActionLayout;
	private Button logoutButton;
	private TextView sportsmanText,trainText,pointsText;
	/**
	 * preTimeMillis starts at 0, so the first back press is always far more than 2000 ms after it
	 * and only shows the toast.
	 */
	private long preTimeMillis = 0;
	ImageView logoImage;
	TextView nameText;
	LoginDto loginDto;
	Activity hostActivity;
	
	private void init() {
		initData();
		initViews();
	}
	private void initData() {
		// hostActivity must be set first, because the loading dialog below and the logout listener
		// in bindClicks are both built from it.
		hostActivity = this;
		loadingDialog=new RollProgressDialog(hostActivity);
		loginDto=FileStore.loadLoginDto();
		// When nothing is stored, an empty LoginDto is used instead, so later reads of loginDto do
		// not dereference a null field.
		if (loginDto==null) {
			loginDto=new LoginDto();
		}
	}
	private void initViews() {
		meActionLayout=(RelativeLayout)findViewById(R.id.rl_me_action);
		myActionLayout=(RelativeLayout)findViewById(R.id.rl_my_action);
		moyLayout=(RelativeLayout)findViewById(R.id.rl_my_moy);
		rankingLayout=(RelativeLayout)findViewById(R.id.rl_my_ranking);
		pointsText=(TextView)findViewById(R.id.me_point);
		moneyLayout=(RelativeLayout)findViewById(R.id.rl_my_money);
		messageLayout=(RelativeLayout)findViewById(R.id.rl_message);
		sportsmanLayout=(RelativeLayout)findViewById(R.id.rl_is_sportsman);
		sportsmanText=(TextView)findViewById(R.id.tv_is_sportsman);
		applyLayout=(RelativeLayout)findViewById(R.id.rl_my_apply);
		scoreLayout=(RelativeLayout)findViewById(R.id.rl_my_score);
		pointsLayout=(RelativeLayout)findViewById(R.id.rl_my_points);
		setLayout=(RelativeLayout)findViewById(R.id.rl_my_set);
		seniorLayout=(RelativeLayout)findViewById(R.id.rl_my_senior);
		isMessageLayout=(RelativeLayout)findViewById(R.id.rl_is_message);
		teamLayout=(RelativeLayout)findViewById(R.id.rl_my_team);
		yuelianLayout=(RelativeLayout)findViewById(R.id.rl_my_yuelian);
		orderLayout=(RelativeLayout)findViewById(R.id.rl_my_order);
		isTrainLayout=(RelativeLayout)findViewById(R.id.rl_is_train);
		trainText=(TextView)findViewById(R.id.tv_is_train);
		logoutButton=(Button)findViewById(R.id.bt_icon_out);
		logoImage=(ImageView)findViewById(R.id.iv_logo);
		nameText=(TextView)findViewById(R.id.tv_name);

		// This runs after every findViewById above because bindClicks and showUserInfo dereference
		// these fields, and init calls initData first so that loginDto is ready here.
		bindClicks();
		showUserInfo();
	}
	private void showUserInfo() {
		Log.e("tag", "---------------"+loginDto.getUser().getHeaderUrl());
		ImageLoader2.displayImage(logoImage, loginDto.getUser().getHeaderUrl());
		nameText.setText(loginDto.getUser().getName());
		// A player id of 0 or less counts as not registered, so the row shows the registration
		// label, and any positive id shows the registered label; the training-partner id below
		// follows the same rule.
		if (loginDto.getPlayerId()<= 0) {
			sportsmanText.setText("注册运动员");
		}else{
			sportsmanText.setText("我是运动员");
		}
		if (loginDto.getTrainPartnerId()<=0) {
			trainText.setText("注册陪练");
		}else{
			trainText.setText("我是陪练");
		}
	}
	/**
	 * Re-reads the stored login and redraws the avatar, name and states (ActionReceiver).
	 */
	final void reload() {
		initData();
		showUserInfo();
	}
	private void bindClicks() {
		// Each listener receives this activity except the logout listener, which gets
		// hostActivity; both refer to the same object once initData has run.
		moyLayout.setOnClickListener(new OpenMyMoyListener(this));
		moneyLayout.setOnClickListener(new OpenMyMoneyListener(this));
		messageLayout.setOnClickListener(new OpenBaseMessageListener(this));
		sportsmanLayout.setOnClickListener(new RefreshMainListener(this));
		applyLayout.setOnClickListener(new OpenMySignListener(this));
		scoreLayout.setOnClickListener(new OpenScoreListListener(this));
		pointsLayout.setOnClickListener(new NoOpClickListener(this));
		setLayout.setOnClickListener(new OpenSettingsListener(this));
		seniorLayout.setOnClickListener(new OpenSeniorSportListener(this));
		logoutButton.setOnClickListener(new QuitClickListener(hostActivity));
		isMessageLayout.setOnClickListener(new OpenMessageListener(this));
		teamLayout.setOnClickListener(new OpenTeamListListener(this));
		yuelianLayout.setOnClickListener(new OpenTrainFormListener(this));
		isTrainLayout.setOnClickListener(new OpenTrainRecordListener(this));
		rankingLayout.setOnClickListener(new OpenRankingListener(this));
		orderLayout.setOnClickListener(new OpenOrderListListener(this));
		myActionLayout.setOnClickListener(new OpenMyActionListener(this));
		meActionLayout.setOnClickListener(new OpenMatchListener(this));
	}
	
	
	private ActionReceiver receiver;    
	 /**
	  * This is called from onCreate after init, so hostActivity is already set; the same receiver
	  * instance must later be passed to unregisterReceiver in onDestroy.
	  */
	 private void registerActionReceiver() {
	    	receiver = new ActionReceiver(this);
			//注册接收消息广播
			IntentFilter filter = new IntentFilter();
			//接收更新界面通知,有多个就多个
			filter.addAction("com.ydsport.action.reset.photo");  	
			filter.addAction("com.ydsport.action.update_my_base_message_success");
			filter.addAction("xiaoxi");
			hostActivity.registerReceiver(receiver, filter);
	 }
	    
	    private void unregisterActionReceiver() {
			hostActivity.unregisterReceiver(receiver);
	    }
    
	/**
	 * The handler is created at field initialization, so it already exists before onCreate runs
	 * and before any task is started from this activity.
	 */
	Handler handler=new MainMessageHandler(this);
	final void refreshData() {
		// The dialog is shown on the calling thread before the parsing task starts on a new
		// thread, so the task's work runs off the calling thread.
		loadingDialog.show();
		new Thread(new ParseRtCodeTask(this)).start();
	}
	
	final void showNotRegisteredDialog() {
		DialogUtil.showConfirm(hostActivity, "抱歉，您还未注册运动员", "去注册", "暂不", new OpenSelfRegistrationListener(this), new CancelDialogListener(this));
	}
	
	@Override
	public void onBackPressed() {
		long currentTimeMillis=System.currentTimeMillis();
		// Example: a press at 10000 ms sets preTimeMillis. A second press at 11500 ms is only 1500
		// ms later, not over 2000, so the app exits. A second press at 12500 ms would instead show
		// the toast again and restart the two-second window.
		if ((currentTimeMillis-preTimeMillis)>2000) {
			Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
			preTimeMillis=currentTimeMillis;
			sendBroadcast(new Intent("notifition"));
		}else{
			Application_ttd.getInstance().exitApp();
			sendBroadcast(new Intent("logout"));
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.me_personl_message_main);
		Application_ttd.getInstance().addActivity(this);
		init();
		// The receiver is registered only after init, so a broadcast that arrives at once finds
		// the views and loginDto already set up.
		registerActionReceiver();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterActionReceiver();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		Log.e("tag", "--------onResume--------");
	}
}
