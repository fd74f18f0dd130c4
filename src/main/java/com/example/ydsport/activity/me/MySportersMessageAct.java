/*
 * Shows the current user's player info as a header above a pull-to-refresh list of registrations.
 * init runs initActivity (device id, empty registerList, broadcast receiver), then initList
 * (header inflated and bound to its fields, then list and adapter), then initData, which loads the
 * first page. Fetches run on background threads in MessageListTask and MessageListPagingTask, each
 * handed this activity, with their addresses kept in firstPageUrl and nextPageUrl.
 * PlayerPhotoResetReceiver stays registered from creation until onDestroy.
 */
package com.example.ydsport.activity.me;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.adapter.RegisterListAdapter;
import com.example.ydsport.bean.MyRegisterDto;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.DeviceUtils;
import com.example.ydsport.utils.ImageLoader2;
import com.example.ydsport.utils.LogUtils;
import com.example.ydsport.utils.RollProgressDialog;
import com.example.ydsport.view.PullListView;

import java.util.ArrayList;

/**
 * 球员信息入口<br>
 * 显示用户自己的信息<br>
 *
 */
public class MySportersMessageAct extends YDBaseActivity implements AdapterView.OnItemClickListener{
	private LinearLayout backLayout;
	
	private View headerView;
	private ImageView statusIcon;
	private TextView nameView;
	private TextView statusView;
	private TextView cardView;
	private ImageView photoView;
	RelativeLayout otherSporterLayout; //切换球员视图
	
	PullListView listView;				//报名列表
	
	Activity activity;					//当前Activity
	private String deviceId="" ;		//当前设备id
	/**
	 * Page number sent in the next-page request; it starts at 1.
	 */
	int pageIndex = 1;					//当前页
	boolean hasNextPage = true;
	boolean isRefreshEnabled = true;
	String firstPageUrl;				//顶部视图地址
	String nextPageUrl;					//下一页地址
	RollProgressDialog loadingDialog;	
	ArrayList<MyRegisterDto> registerList;
	RegisterListAdapter listAdapter;	//报名视图适配器
	
	Handler handler = new SportersMessageHandler(this);
	private PlayerPhotoResetReceiver resetReceiver; 	//注册广播
	
	MyRegisterDto selectedDto;
	/*******************************初始化数据*********************/
	private void init(){
		initActivity();
		initList();
		initData();
	}
	/**
	 * 绑定顶部视图
	 */
	final void bindHeader(MyRegisterDto registerDto){
		nameView.setText( registerDto.getPlayerName());
		statusView.setText( registerDto.getStatus(registerDto.getSubstitueStatus()));
		// Statuses 3, 1 and 2 each get their own icon, and any other value hides the icon; the
		// status text always comes from getStatus.
		if(registerDto.getSubstitueStatus() == 3){
			statusIcon.setVisibility(View.VISIBLE);
			statusIcon.setBackgroundResource(R.drawable.icon_sports_status_passed);
		}else if(registerDto.getSubstitueStatus() == 1){
			statusIcon.setVisibility(View.VISIBLE);
			statusIcon.setBackgroundResource(R.drawable.icon_sports_status_passing);
		}else if(registerDto.getSubstitueStatus() == 2){
			statusIcon.setVisibility(View.VISIBLE);
			statusIcon.setBackgroundResource(R.drawable.icon_sports_status_not_passed);
		}else{
			statusIcon.setVisibility(View.GONE);
		}
		cardView.setText( registerDto.getCardNumber());
		ImageLoader2.displayImage(photoView, registerDto.getFace());
	}
	private void initActivity(){
		activity = this;
		deviceId = DeviceUtils.getDeviceId(activity);
		LogUtils.printDebug("----------"+ deviceId);
		registerList = new ArrayList<MyRegisterDto>();
		registerResetReceiver();
	}
	/**
	 * 初始化列表
	 */
	private void initList(){
		backLayout=(LinearLayout) findViewById(R.id.commonListBak);
		backLayout.setOnClickListener(new MessageFinishClickListener(this));
		
		// Inflated without a parent, because it becomes a list header below.
		headerView = LayoutInflater.from(activity).inflate(R.layout.me_my_sporter_list_header,null);
		initHeader();
				
		
		listView = (PullListView) findViewById(R.id.push_list);
		listView.setDivider(null);
		listView.setOnItemClickListener(this);
		listAdapter = new RegisterListAdapter(activity);
		// The header is added before setAdapter, which older Android list views require.
		listView.addHeaderView(headerView);
		listView.setAdapter(listAdapter);
		listView.setonRefreshListener(new MessageLoadMoreListener(this));
	}
	private void initHeader(){
		nameView		= (TextView) headerView.findViewById(R.id.tv_name2);
		statusView		= (TextView) headerView.findViewById(R.id.tv_name3);
		cardView		= (TextView) headerView.findViewById(R.id.tv_card);
		photoView		= (ImageView) headerView.findViewById(R.id.iv_photo);
		statusIcon		= (ImageView) headerView.findViewById(R.id.iv_status);
		otherSporterLayout=(RelativeLayout) headerView.findViewById(R.id.rl_other_sporter);
		// The switch to another player is hidden from the start.
		otherSporterLayout.setVisibility(View.GONE);
		headerView.setOnClickListener(new HeaderClickListener(this));
	}
	private void initData(){
		loadFirstPage();
		
	}
	/**
	 * 下载头部视图
	 */
	final void loadFirstPage(){
		// One dialog is created lazily and reused on later reloads, then shown on every call.
		if(loadingDialog == null ){
			loadingDialog = new RollProgressDialog(activity);
		}
		loadingDialog.show();
		// pid=0 selects the first-page request, which fills the header.
		firstPageUrl = AppConfig.baseUrl
				+ "/Match/Match.ashx?m=23&pid=0";
		new Thread(new MessageListTask(this)).start();
	}
	/**
	 * 下载下一页
	 */
	final void loadNextPage(){
		// e.g. pageIndex 2 gives ".../Match/Match.ashx?m=23&pid=1&index=2".
		nextPageUrl = AppConfig.baseUrl
				+ "/Match/Match.ashx?m=23&pid=1&index=" + pageIndex;
		new Thread(new MessageListPagingTask(this)).start();
	}
	/**
	 * 注册广播
	 */
	private void registerResetReceiver(){
		// The receiver is registered on this activity, so it is paired with
		// unregisterResetReceiver in onDestroy.
		resetReceiver = new PlayerPhotoResetReceiver(this);
		IntentFilter filter = new IntentFilter();
		// Only broadcasts with this exact action reach the receiver.
		filter.addAction("com.ydsport.action.reset.player.photo");
		activity.registerReceiver(resetReceiver, filter);
	}
	/**
	 * 取消注册广播
	 */
	private void unregisterResetReceiver(){
		activity.unregisterReceiver(resetReceiver);
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View arg1, int position,
			long arg3) {
		
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		Application_ttd.getInstance().addActivity(this);
		setContentView(R.layout.me_my_sporter_list);
		init();
	}
	
	@Override
	public void onBackPressed() {
		// Back finishes the activity directly.
		finish();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Each instance registers the receiver once during onCreate, so this single unregister
		// balances it.
		unregisterResetReceiver();
	}
}
