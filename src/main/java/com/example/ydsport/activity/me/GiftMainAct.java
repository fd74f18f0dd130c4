/*
 * Shows a shake-to-win gift activity and drives the device shake detector for it. onCreate
 * registers the activity with Application_ttd, sets the layout and calls initialize. initialize
 * reads the activity id, shows a loading dialog, starts a background fetch of the main info and
 * only then binds the views, so the fetch runs while binding is still in progress. refreshViews
 * copies the fields of the shared giftMain object into the text views, and loadSecondaryInfo
 * starts a second fetch. Shake sensing goes through the ShakeDetector singleton: startShaking
 * configures it and sets the callback, and the lifecycle methods pause, resume and stop it.
 */
package com.example.ydsport.activity.me;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.bean.GiftDescriptDto;
import com.example.ydsport.bean.GiftMainDto;
import com.example.ydsport.shake.ConfigBuilder;
import com.example.ydsport.shake.ShakeDetector;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.LogUtils;
import com.example.ydsport.utils.RollProgressDialog;
import com.example.ydsport.view.ProgressView;

/**
 * 礼品屋主界面
 *
 */
public class GiftMainAct extends YDBaseActivity {

	// 上下文
	Activity activity;
	Context context;
	GiftClickListener giftClickListener;

	// 返回按钮
	LinearLayout commonListBack;
	// 礼品数量
	private TextView giftNumText;
	// 开始摇一摇的imageView         
	ImageView beginShakeImage;
	// 查询我的礼品布局
	private LinearLayout myGiftLayout;
	//活动时间
	private TextView actTimeText;
	// 可摇数字
	private TextView canShakeTimesText;
	
	//活动结束时间
	private TextView endTimeText;
	//活动详情
	private TextView actInfoText;
	//我的奖品
	private TextView actGiftText;
	//活动名称
	private TextView actNameText;
	private Button shareButton;
	private ImageView shareImage;
	// 正在获取中提示框
	ProgressView  giftPopup;
	RollProgressDialog loadingDialog;
	// 获取一级信息的接口地址
	String shakeUrl = AppConfig.baseUrl+ "/shake/activity.ashx?m=5&act_id=";
	String fetchResultUrl = AppConfig.baseUrl+ "/shake/activity.ashx?m=6&actId=";
	
	// 摇一摇信息
	GiftMainDto giftMain;
	// 摇一摇详细信息
	GiftDescriptDto giftDescript;
	// 活动ID
	String actId = "";
	// 是否已经开始摇
	boolean shakeStarted = false;


    /**
	 * 初始化
	 */
	private void initialize() {
		loadIntentData();
		loadMainInfo();
		bindViews();
	}

	/**
	 * 加载意图中的数据
	 */
	private void loadIntentData() {
		activity = this;
		context = this;
		// The launching intent must carry an extras bundle; when that bundle has no act_id key,
		// actId falls back to an empty string.
		actId = getIntent().getExtras().getString("act_id", "");
		LogUtils.printDebug("----Id----------" + actId);
		giftMain = new GiftMainDto();
		giftDescript = new GiftDescriptDto();
		// The dialog is created and shown before loadMainInfo starts its thread, so it is already
		// visible while the first request runs.
		loadingDialog = new RollProgressDialog(activity);
		loadingDialog.show();
	}

	/**
	 * 绑定视图
	 */
	private void bindViews() {
		commonListBack = (LinearLayout) findViewById(R.id.commonListBak);
		commonListBack.setOnClickListener(new BackClickListener(this));

		giftNumText = (TextView) findViewById(R.id.tv_gift_num);
		beginShakeImage = (ImageView) findViewById(R.id.iv_begin_shake);
		myGiftLayout = (LinearLayout) findViewById(R.id.ll_my_gift);
        actTimeText=(TextView)findViewById(R.id.tv_act_time);
        canShakeTimesText=(TextView)findViewById(R.id.tv_can_shake_times);
        //活动结束时间
		endTimeText=(TextView)findViewById(R.id.tv_end_time);
		//活动详情
		actInfoText=(TextView)findViewById(R.id.tv_act_info);
		
		actGiftText=(TextView)findViewById(R.id.tv_act_gift);
		//活动名称
		actNameText=(TextView)findViewById(R.id.tv_act_name);
		shareButton=(Button)findViewById(R.id.bt_share);
		shareImage=(ImageView)findViewById(R.id.iv_share);
		giftClickListener = new GiftClickListener(this);
		beginShakeImage.setOnClickListener(giftClickListener);
		myGiftLayout.setOnClickListener(new GiftMainClickListener(this));
	}
	
	/**
	 * 刷新礼品场景中的各个视图值
	 */
	final void refreshViews() {
		// Appending an empty string turns the count into a String, so setText takes the text
		// overload; an int passed directly would be read as a resource id.
		giftNumText.setText(giftMain.getUserAwardCount() + "");
		// With a rest count of 3 this shows "您今日还可以摇奖3次".
		canShakeTimesText.setText("您今日还可以摇奖" + giftMain.getRestCount() + "次");
		actTimeText.setText(giftMain.getStartDate() + "至" + giftMain.getEndDate());

		// The share icon only becomes visible and clickable once data has been copied into the
		// views, not during bindViews.
		shareImage.setVisibility(View.VISIBLE);
		shareImage.setOnClickListener(new GiftShareClickListener(this));

		
		endTimeText.setText(giftMain.getEndTime());
		actInfoText.setText(giftMain.getDescription());
		actGiftText.setText(giftMain.getGetAwardDesc());
		actNameText.setText(giftMain.getName());
	}
	
	/**
	 * 获取摇一摇主要信息
	 */
	final void loadMainInfo() {
		// Each call starts a fresh thread, and nothing here prevents two fetches from running at
		// once.
		new Thread(new GiftMainShakeTask(this)).start();// 开始获取网络数据
	}
	
	/**
	 * 获取摇一摇次要信息
	 */
	final void loadSecondaryInfo() {
		new Thread(new GiftMainDescriptTask(this)).start();// 开始获取网络数据
	}
	
	/**
	 * 开始摇一摇
	 */
	public void startShaking() {
		shakeStarted = true;
		// The detector is started with the application context and a config of threshold 14, 200
		// ms minimum duration and 100 ms gap.
		ShakeDetector.getInstance().start(activity.getApplicationContext(),
				new ConfigBuilder().setThreshold(14)
				.setMinDurationMillis(200L).setGapMillis(100L).build());
		ShakeDetector.getInstance().setCallback(new GiftAnimationListener(this));
	}
	
	/**
	 * 继续摇一摇
	 */
	public void resumeShaking() {
	    ShakeDetector.getInstance().resume();
	}
	
	/**
	 * 暂停摇一摇
	 */
    public void pauseShaking() {
        ShakeDetector.getInstance().pause();
    }
    
    /**
     * 停止摇一摇
     */
    public void stopShaking() {
        ShakeDetector.getInstance().stop();
    }
	
	/**
	 * 监听返回按钮
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		LogUtils.printDebug("-------返回按钮---------");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Application_ttd.getInstance().addActivity(this);
		setContentView(R.layout.me_shake_gift);
		initialize();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LogUtils.printDebug("-------onDestroy-----");
		// Shake detection is stopped when the activity is destroyed, whether or not startShaking
		// was ever called.
		stopShaking();
	}
	
	@Override 
	protected void onPause() {
	     super.onPause();
	     LogUtils.printDebug("-------onPause-----");
	     // Pausing here and resuming in onResume limits shake sensing to the time the activity is
	     // in the foreground.
	     pauseShaking();
	     
	 }
	 @Override
	 protected void onResume() {
	     super.onResume();
	     LogUtils.printDebug("-------onResume-----");
	     resumeShaking();
	 }
	
	// 更新一级信息的handler
	Handler handler = new GiftMainHandler(this);

	
}
