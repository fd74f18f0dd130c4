package com.example.ydsport.activity;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TabActivity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.db.ImDao;
import com.example.ydsport.activity.call.ActionActivity;
import com.example.ydsport.activity.call.CallMainActivity;
import com.example.ydsport.activity.nearby.NearByMyFriend;
import com.example.ydsport.activity.nearby.NearbyTalk;
import com.example.ydsport.activity.nearby.Neartalk;
import com.example.ydsport.bean.IM;
import com.example.ydsport.bean.LoginDto;
import com.example.ydsport.service.ActionLocationSeivice;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.FileStore;
import com.example.ydsport.utils.ImageLoader2;
import com.example.ydsport.utils.SystemBarTintManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the four bottom tabs, the left drawer and the header. Tab position i always maps to
 * element i of flagViews, labelViews and iconViews, because createTabView appends to all three in
 * the same order the tabs are added.
 */
public class MainActivity extends TabActivity implements TabHost.OnTabChangeListener {
	TabHost tabHost;
	LoginDto loginDto;
	private Intent actionIntent, friendIntent, callIntent, talkIntent;
	String notifyText;
	int chatUserId;
	int messageType;
	NotificationManager notificationManager;
	Notification notification;
	private MainActivityReceiver receiver;
	Application_ttd application;

	List<TextView> flagViews;
	ImDao unreadCounter;

	DrawerLayout drawerLayout;
	private View leftLayout;
	private RelativeLayout messageLayout, applyLayout, myScoreLayout,
			myMoyLayout, rankCleanLayout,myActionLayout,myOrderLayout,myVideoLayout;
	private LinearLayout leftTopLayout;
	private RelativeLayout settingsLayout, quitLayout;
	private TextView nameText, signText;
	private TextView callSignText;
	ImageView logoImage;

	private View headerLayout;
	ImageView headerLogoImage;
	private TextView titleText;
	private RelativeLayout headerImageLayout;

	/**
	 * Sets or clears only the translucent-status bit and leaves every other window flag as it was.
	 * It is called only on API 19 and above, where the flag exists.
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void setTranslucentStatus(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去掉程序title；一定要在setContentView之前调用
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 19 is KITKAT, matching the @TargetApi on setTranslucentStatus. Older devices keep the
		// default status bar.
		if (Build.VERSION.SDK_INT >= 19) {
			setTranslucentStatus(true);
			SystemBarTintManager tintManager = new SystemBarTintManager(this);
			tintManager.setStatusBarTintEnabled(true);
			tintManager.setTintColor(getResources().getColor(R.color.bt_alert_text));
		}

		setContentView(R.layout.activity_main);

		application = Application_ttd.getInstance();
		application.addActivity(this);
		// An empty id means no chat is open. chatUserId is an int, so chatUserId + "" is never
		// empty (0 becomes "0"), and the open-chat checks never match until a chat screen sets
		// this.
		application.chatUserId = "";
		

		// The service is started only when the application holds no location service yet.
		if (application.locationService == null) {
			Intent intent = new Intent(MainActivity.this,
					ActionLocationSeivice.class);
			startService(intent);
		}

		unreadCounter = Application_ttd.getInstance().getImDao();

		// This list must exist before the addTab calls below, because createTabView appends each
		// tab's badge to it.
		flagViews = new ArrayList<TextView>();
		// This resolves to <external storage>/ydsport/yuyin.
		voiceDir = Environment.getExternalStorageDirectory().getAbsolutePath()
				+ File.separator + "ydsport";
		voiceDir = voiceDir + "/yuyin";

		// The read uses the userId held before this call, since userId is refreshed from the saved
		// login further down. On any read failure imData keeps its old value.
		try {
			Application_ttd app = Application_ttd.getInstance();
			String dataString = (String) FileStore.readObject(
					AppConfig.sdcardYdsportDir, app.userId + "IM");
			if (dataString != null)
				Application_ttd.getInstance().chatUserIds = dataString;

		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

		// The valid range is 0..3, one per tab. Any other value makes labelViews.get(tabIndex)
		// below throw IndexOutOfBoundsException.
		tabIndex = getIntent().getIntExtra("tabId", 0);

		tabHost = getTabHost();

		// This must run before the tabs are added. It sets titleText and callSignText, which
		// onTabChanged uses, and registers the receiver that onDestroy unregisters.
		loadUserData();

		initIntents(loginDto);

		// The selected tab starts with its highlighted icon (the "2" variants) and the others
		// start plain. Index 3 is Tab_three and index 2 is Tab_four, so the tag numbers do not
		// follow the positions.
		int actionDrawable = (tabIndex == 0) ? R.drawable.saishi2
				: R.drawable.saishi1;
		int friendDrawable = (tabIndex == 3) ? R.drawable.faxian2
				: R.drawable.faxian;
		int myDrawable = (tabIndex == 2) ? R.drawable.wo2 : R.drawable.wo;
		int callDrawable = (tabIndex == 1) ? R.drawable.huhuan2
				: R.drawable.huhuan;

		// The order of addTab fixes the positions: Tab_one 0, Tab_two 1, Tab_four 2, Tab_three 3.
		// onTabChanged and every list index rely on this order.
		tabHost.addTab(tabHost
				.newTabSpec("Tab_one")
				.setIndicator(
						createTabView(
								actionDrawable,
								getResources().getString(
										R.string.cf)))
				.setContent(actionIntent));

		tabHost.addTab(tabHost
				.newTabSpec("Tab_two")
				.setIndicator(
						createTabView(
								callDrawable,
								getResources()
										.getString(R.string.talk)))
				.setContent(talkIntent));

		tabHost.addTab(tabHost
				.newTabSpec("Tab_four")
				.setIndicator(
						createTabView(
								myDrawable,
								getResources()
										.getString(R.string.me)))
				.setContent(friendIntent));

		tabHost.addTab(tabHost
				.newTabSpec("Tab_three")
				.setIndicator(
						createTabView(
								friendDrawable,
								getResources()
										.getString(R.string.call)))
				.setContent(callIntent));

		tabHost.setCurrentTab(tabIndex);

		try {
			LoginDto loginDto1 = (LoginDto) FileStore.readObject(
					AppConfig.sdcardYdsportDir, "logindto");
			if(loginDto1!=null){
			Application_ttd.getInstance().userId = loginDto1.getUser().getId();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Position 1 is Tab_two, so its badge shows the unread count; for example, 3 unread shows
		// "3". With none, the badge is removed from the layout.
		if (unreadCounter.countUnread() != 0) {
			flagViews.get(1).setVisibility(View.VISIBLE);
			flagViews.get(1)
					.setText(unreadCounter.countUnread() + "");
		} else {
			flagViews.get(1).setVisibility(View.GONE);
		}

		labelViews.get(tabIndex).setTextColor(getResources().getColor(R.color.bule_bg));

		// The listener is registered after setCurrentTab, so the initial selection does not go
		// through onTabChanged. The icons chosen above take its place.
		tabHost.setOnTabChangedListener(this);

		// A chat notification (ImMessageHandler, the IM service) carries ce "1" with the sender's
		// name, id and logo: tapping it opens that chat.
		if ("1".equals(getIntent().getStringExtra("ce"))) {
			Intent chatIntent = new Intent(this, NearbyTalk.class);
			chatIntent.putExtras(getIntent().getExtras());
			startActivity(chatIntent);
		}

		sendBroadcast(new Intent("allfaxian"));
		sendBroadcast(new Intent("allMessage"));

	}

	/**
	 * Binds each drawer entry to its listener and fills the profile area. loginDto must already
	 * hold a user, since getUser() is dereferenced here.
	 */
	private void initLeftMenu() {
		drawerLayout = (DrawerLayout) findViewById(R.id.draw_layout);
		leftLayout = findViewById(R.id.main_left_layout);

		messageLayout = (RelativeLayout) leftLayout
				.findViewById(R.id.rl_message);
		messageLayout.setOnClickListener(new BaseMessageClickListener(this));

		applyLayout = (RelativeLayout) leftLayout
				.findViewById(R.id.rl_my_apply);
		applyLayout.setOnClickListener(new MySignClickListener(this));

		myScoreLayout = (RelativeLayout) leftLayout
				.findViewById(R.id.rl_my_score);
		myScoreLayout.setOnClickListener(new MyScoreClickListener(this));

		myMoyLayout = (RelativeLayout) leftLayout.findViewById(R.id.rl_my_moy);
		myMoyLayout.setOnClickListener(new MyMoyClickListener(this));

		rankCleanLayout = (RelativeLayout) leftLayout
				.findViewById(R.id.rl_my_action);
        
		// These three views are looked up on the whole activity layout, not inside leftLayout.
		myActionLayout = (RelativeLayout)this.findViewById(R.id.rl_my_myaction);
		myActionLayout.setOnClickListener(new MatchNavClickListener(this));
		
		myOrderLayout = (RelativeLayout)this.findViewById(R.id.rl_my_myorder);
		myOrderLayout.setOnClickListener(new OrderNavClickListener(this));
		
		myVideoLayout = (RelativeLayout)this.findViewById(R.id.rl_my_myvideo);
		myVideoLayout.setOnClickListener(new VideoNavClickListener(this));
		
		
		// rankCleanLayout is the rl_my_action view found above.
		rankCleanLayout.setOnClickListener(new RankCleanClickListener(this));

		settingsLayout = (RelativeLayout) leftLayout.findViewById(R.id.rl_my_set);
		settingsLayout.setOnClickListener(new SetClickListener(this));

		quitLayout = (RelativeLayout) leftLayout.findViewById(R.id.rl_my_quit);
		quitLayout.setOnClickListener(new QuitClickListener(this));

		logoImage = (ImageView) leftLayout.findViewById(R.id.iv_logo);
		ImageLoader2.displayImage(logoImage, loginDto.getUser().getHeaderUrl());
		nameText = (TextView) leftLayout.findViewById(R.id.tv_name);
		signText = (TextView) leftLayout.findViewById(R.id.tv_my_sign);
		nameText.setText(loginDto.getUser().getName());
		signText.setText(loginDto.getUser().getSign());
		leftTopLayout = (LinearLayout) leftLayout
				.findViewById(R.id.ll_main_left_top);
		leftTopLayout.setOnClickListener(new MeMainClickListener(this));
	}

	/**
	 * This also needs loginDto with a user. The title starts as Tab_one's title, and the sign link
	 * starts hidden; every branch of onTabChanged keeps it hidden.
	 */
	private void initHeader() {
		headerLayout = findViewById(R.id.ll_header);
		headerLogoImage = (ImageView) headerLayout
				.findViewById(R.id.iv_head_logo);
		titleText = (TextView) headerLayout.findViewById(R.id.top_bar_title);
		headerImageLayout = (RelativeLayout) headerLayout
				.findViewById(R.id.fl_image);

		ImageLoader2.displayImage(headerLogoImage,loginDto.getUser()
				.getHeaderUrl());
		headerLogoImage.setOnClickListener(new DrawerOpenClickListener(this));
		titleText.setText("赛事");

		callSignText = (TextView) findViewById(R.id.tv_call_mySign);
		callSignText.setVisibility(View.GONE);
		callSignText.setOnClickListener(new MyActionClickListener(this));
	}

	/**
	 * Releases the receiver registered in loadUserData.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterMessageReceiver();
	}

	/**
	 * Each branch resets all four icons and labels, highlights only the tab whose tag matches, and
	 * sets the header title. Tags must match those given to newTabSpec; an unknown tag changes
	 * nothing.
	 */
	@Override
	public void onTabChanged(String tabId) {
		if (tabId.equals("Tab_one")) {
			iconViews.get(0).setBackgroundResource(R.drawable.saishi2);
			labelViews.get(0).setTextColor(getResources().getColor(R.color.buletab));

			iconViews.get(3).setBackgroundResource(R.drawable.faxian);
			labelViews.get(3).setTextColor(getResources().getColor(R.color.graytab));
			iconViews.get(2).setBackgroundResource(R.drawable.wo);
			labelViews.get(2).setTextColor(getResources().getColor(R.color.graytab));
			iconViews.get(1).setBackgroundResource(R.drawable.huhuan);
			labelViews.get(1).setTextColor(getResources().getColor(R.color.graytab));
			
			titleText.setText("赛事");
			callSignText.setVisibility(View.GONE);
		}
		if (tabId.equals("Tab_two")) {
			iconViews.get(3).setBackgroundResource(R.drawable.faxian);
			labelViews.get(3).setTextColor(getResources().getColor(R.color.graytab));
			iconViews.get(0).setBackgroundResource(R.drawable.saishi1);
			labelViews.get(0).setTextColor(getResources().getColor(R.color.graytab));
			iconViews.get(1).setBackgroundResource(R.drawable.huhuan2);
			labelViews.get(1).setTextColor(getResources().getColor(R.color.buletab));
			iconViews.get(2).setBackgroundResource(R.drawable.wo);
			labelViews.get(2).setTextColor(getResources().getColor(R.color.graytab));
			
			titleText.setText("消息");
			callSignText.setVisibility(View.GONE);
		}
		if (tabId.equals("Tab_three")) {
			iconViews.get(3).setBackgroundResource(R.drawable.faxian2);
			labelViews.get(3).setTextColor(getResources().getColor(R.color.buletab));
			iconViews.get(2).setBackgroundResource(R.drawable.wo);
			labelViews.get(2).setTextColor(getResources().getColor(R.color.graytab));
			iconViews.get(0).setBackgroundResource(R.drawable.saishi1);
			iconViews.get(1).setBackgroundResource(R.drawable.huhuan);
			labelViews.get(1).setTextColor(getResources().getColor(R.color.graytab));
			labelViews.get(0).setTextColor(getResources().getColor(R.color.graytab));
			
			titleText.setText("发现");
			callSignText.setVisibility(View.GONE);
		}
		if (tabId.equals("Tab_four")) {
			iconViews.get(2).setBackgroundResource(R.drawable.wo2);
			labelViews.get(2).setTextColor(getResources().getColor(R.color.buletab));
			iconViews.get(3).setBackgroundResource(R.drawable.faxian);
			labelViews.get(3).setTextColor(getResources().getColor(R.color.graytab));
			iconViews.get(1).setBackgroundResource(R.drawable.huhuan);
			labelViews.get(1).setTextColor(getResources().getColor(R.color.graytab));
			iconViews.get(0).setBackgroundResource(R.drawable.saishi1);
			labelViews.get(0).setTextColor(getResources().getColor(R.color.graytab));
			titleText.setText("联系人");
			callSignText.setVisibility(View.GONE);
		}
	}

	/**
	 * Inflates one tab indicator and appends its badge, label and icon to the per-position lists.
	 * It must be called exactly once per tab, in addTab order.
	 */
	public View createTabView(int resid, String text) {
		getLayoutInflater();
		View view = LayoutInflater.from(this).inflate(R.layout.item, null);
		TextView flag = (TextView) view.findViewById(R.id.flag);
		flagViews.add(flag);
		flag.setText("2");
		TextView tv = (TextView) view.findViewById(R.id.text);
		labelViews.add(tv);
		ImageView iv = (ImageView) view.findViewById(R.id.image);
		iconViews.add(iv);
		iv.setBackgroundResource(resid);
		tv.setText(text);
		return view;
	}

	private List<ImageView> iconViews = new ArrayList<ImageView>();

	private List<TextView> labelViews = new ArrayList<TextView>();

	/**
	 * If the saved login cannot be read, loginDto stays null and initLeftMenu throws at getUser().
	 */
	public void loadUserData() {

		this.registerMessageReceiver(); // used for receive msg

		try {
			loginDto = (LoginDto) FileStore.readObject(AppConfig.sdcardYdsportDir,
					"logindto");
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		initLeftMenu();
		initHeader();

	}

	public void initIntents(LoginDto loginDto) {
		Bundle bundle = new Bundle();

		actionIntent = new Intent(this, ActionActivity.class);
		actionIntent.putExtras(bundle);

		friendIntent = new Intent(this, NearByMyFriend.class);
		friendIntent.putExtras(bundle);

		callIntent = new Intent(this, CallMainActivity.class);

		talkIntent = new Intent(this, Neartalk.class);

	}

	private int tabIndex = 0;
	private String pendingText = "";
	private String voiceDir = null;
	private int count = 0;
	/**
	 * Both handlers are created while the activity is constructed on the main thread, so their
	 * messages are handled there.
	 */
	private Handler stringHandler = new StringMessageHandler(this);

	Handler imHandler = new ImMessageHandler(this);

	/**
	 * Fetches on a new background thread; the result comes back through imHandler.
	 */
	public void loadChatInfo(String url, IM chat) {
		new Thread(
				new ChatInfoLoader(this,
						url, chat)).start();
	}

	// 消息接收 对广播接收器对象receiver实现初始化
	public void registerMessageReceiver() {
		// Each call creates a new receiver, and only the latest is kept and unregistered in
		// onDestroy, so call this once per instance. "allMess" is also sent by ImMessageHandler,
		// so this activity receives its own broadcast.
		receiver = new MainActivityReceiver(this); // 注册广播接收器
		IntentFilter filter = new IntentFilter();
		filter.addAction("notifition"); // 指定广播接收器对象接收哪种类型的广播
		filter.addAction("metalk");
		filter.addAction("allMess");
		filter.addAction("service");
		filter.addAction("com.ydsport.action.reset.photo");
		this.registerReceiver(receiver, filter);
	}

	// 提供方法用于注销广播接收器对象receiver
	private void unregisterMessageReceiver() {
		// Throws IllegalArgumentException if receiver was never registered.
		this.unregisterReceiver(this.receiver);
	}

}
