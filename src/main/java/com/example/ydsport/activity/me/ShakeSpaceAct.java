/*
 * Shows one shake activity's details and drives the shake detector. onCreate calls initAll, which
 * reads act_id and the ShakeListDto from the intent, shows a dialog, starts ShakeRequestTask on a
 * new thread, then binds the views and fills them from the dto. startShake configures the shared
 * ShakeDetector and routes detected shakes to ShakeSensorListener, and loadShakeRecord runs
 * AfterShakeRequestTask. The lifecycle callbacks pause, resume and stop that same singleton
 * detector.
 */
package com.example.ydsport.activity.me;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.bean.GiftDescriptDto;
import com.example.ydsport.bean.ShakeListDto;
import com.example.ydsport.shake.ConfigBuilder;
import com.example.ydsport.shake.ShakeDetector;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.LogUtils;
import com.example.ydsport.utils.RollProgressDialog;
import com.example.ydsport.view.ProgressView;

/**
 * 摇奖活动详情页面
 *
 */
public class ShakeSpaceAct extends YDBaseActivity{
	LinearLayout backLayout;
	
	private TextView giftNumView;	private ImageView shakeButton;
	private LinearLayout myGiftLayout;	private TextView actTimeView;
	TextView canShakeTimesView;	private TextView endTimeView;
	private TextView actInfoView;	private TextView actGiftView;
	private TextView actNameView;
	ProgressView shakeView;
	
	Activity activity;
	RollProgressDialog loadingDialog;
	
	GiftDescriptDto giftDescript;
	ShakeListDto shakeDto;
	/**
	 * Both addresses end in "act_id=", so the id is appended where they are used; m=2 and m=3
	 * select different requests.
	 */
	String startShakeUrl = AppConfig.baseUrl + "/shake/activity.ashx?m=2&act_id=";
	String shakeUrl = AppConfig.baseUrl + "/shake/activity.ashx?m=3&act_id=";
	private String actId="";
	/**
	 * Set true by startShake; nothing in this class sets it back.
	 */
	boolean isShaking = false;
	Handler handler = new ShakeSpaceHandler(this);
	
	/**
	 * 初始化
	 */
	private void initAll(){
		// initData comes first because it sets activity and shakeDto, which fillData reads; views
		// are bound before fillData writes to them.
		initData();
		loadGift();
		initViews();
		fillData();
	}
	private void initData(){
		activity = this;
		actId = (String) getIntent().getExtras().getString("act_id");
		LogUtils.printDebug("----Id----------"+ actId);
		shakeDto = (ShakeListDto) getIntent().getExtras().getSerializable("ShakeListDto");
		// A missing dto becomes an empty one, so fillData can still call its getters.
		if(shakeDto == null){
			shakeDto = new ShakeListDto();
		}
		giftDescript = new GiftDescriptDto();
		loadingDialog = new RollProgressDialog(activity);
		loadingDialog.show();
	}
	private void initViews(){
		backLayout=(LinearLayout) findViewById(R.id.commonListBak);
		backLayout.setOnClickListener(new CloseClickListener(this));
		giftNumView = (TextView) findViewById(R.id.tv_gift_num);
		shakeButton = (ImageView) findViewById(R.id.iv_begin_shake);
		myGiftLayout = (LinearLayout) findViewById(R.id.ll_my_gift);
		actTimeView = (TextView) findViewById(R.id.tv_act_time);
		canShakeTimesView = (TextView) findViewById(R.id.tv_can_shake_times);
		endTimeView = (TextView) findViewById(R.id.tv_end_time);
		actInfoView = (TextView) findViewById(R.id.tv_act_info);
		actGiftView = (TextView) findViewById(R.id.tv_act_gift);
		actNameView = (TextView) findViewById(R.id.tv_act_name);
		
		shakeButton.setOnClickListener(new ShakeClickListener(this));
		// The gift link starts hidden, though its click listener is attached anyway.
		myGiftLayout.setVisibility(View.GONE);
		myGiftLayout.setOnClickListener(new GiftListClickListener(this));
	}
	private void fillData(){
		// The gift count starts at "0" and the remaining shake count starts blank.
		giftNumView.setText("0");
		canShakeTimesView.setText("");
		// Start and end dates are joined with "至", e.g. "start至end".
		actTimeView.setText(shakeDto.getStartDate()+"至"+ shakeDto.getEndDate() +"");
		endTimeView.setText(shakeDto.getEndTime());
		actInfoView.setText(shakeDto.getDescription());
		actNameView.setText(shakeDto.getName());
	}
	/**
	 * 第一次加载奖品信息
	 */
	private void loadGift(){
		new Thread(new ShakeRequestTask(this)).start();
	}
	/**
	 * 摇过之后重新加载数据
	 */
	final void loadShakeRecord(){
		new Thread(new AfterShakeRequestTask(this)).start();
	}
	/**
	 *摇一摇动作
	 */
	public void startShake(){
		this.isShaking = true;
		// The detector fires at threshold 14, needs at least 200 ms of motion and uses a 100 ms
		// gap.
		ShakeDetector.getInstance().start(activity.getApplicationContext(),
				new ConfigBuilder().setThreshold(14).setMinDurationMillis(200L).setGapMillis(100L).build());
		// The callback is set after start, on the same singleton.
		ShakeDetector.getInstance().setCallback(new ShakeSensorListener(this));
	}
	/***
	 * 恢复，暂停，结束
	 */
	public void resumeShake(){
		ShakeDetector.getInstance().resume();
	}
	public void pauseShake(){
		ShakeDetector.getInstance().pause();
	}
	public void stopShake(){
		ShakeDetector.getInstance().stop();
	}
	/**********************************初始化结束*********************************/
	@Override
	public void  onBackPressed() {
		super .onBackPressed();
		// Back runs the default handling, which finishes the page, then logs.
		LogUtils.printDebug("-------返回按钮---------");
		
	} 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Application_ttd.getInstance().addActivity(this);
		setContentView(R.layout.me_shake_gift);
		initAll();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		LogUtils.printDebug("-------onDestroy-----");
		// Stops the singleton detector; onPause and onResume call pause and resume on it.
		stopShake();
	}
	@Override
	protected void onPause() {
		super.onPause();
		LogUtils.printDebug("-------onPause-----");
		pauseShake();
	}
	@Override
	protected void onResume() {
		super.onResume();
		LogUtils.printDebug("-------onResume-----");
		resumeShake();
	}
}
