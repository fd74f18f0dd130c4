/*
 * Shows the user's shake activities in a pull-to-refresh list. onCreate runs init, which shows a
 * progress dialog, starts ShakeListRequestTask on a new thread and then builds the list with an
 * empty backing list and a ShakeAdapter. The task, the refresh listener and ShakeListHandler each
 * receive this activity. Tapping a row opens either GiftMainAct or ShakeSpaceAct, depending on the
 * row's type id.
 */
package com.example.ydsport.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.adapter.ShakeAdapter;
import com.example.ydsport.bean.ShakeListDto;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.RollProgressDialog;
import com.example.ydsport.view.PullListView;

import java.util.ArrayList;

/**
 * 我的摇奖活动列表
 */
public class MyShakeListAct extends YDBaseActivity implements AdapterView.OnItemClickListener {
	private LinearLayout backLayout;
	private LinearLayout myGiftLayout;
	
	Activity activity;
	PullListView listView;
	
	ArrayList<ShakeListDto> shakeList ;
	ShakeAdapter adapter ;
	RollProgressDialog loadingDialog ;
	/**
	 * Fixed request address with m=1; no user or page parameter is added here.
	 */
	String shakeListUrl = AppConfig.baseUrl + "/shake/activity.ashx?m=1";
	Handler handler = new ShakeListHandler(this);
	
	
	/**
	 * 初始化
	 */
	private void init(){
		// initDialog must run before initViews, because it assigns activity, which initViews
		// passes to the adapter.
		initDialog();
		loadShakeList();
		initViews();
	}
	private void initDialog(){
		activity = this;
		loadingDialog = new RollProgressDialog(activity);
		loadingDialog.show();
	}
	private void initViews(){
		backLayout=(LinearLayout) findViewById(R.id.commonListBak);
		backLayout.setOnClickListener(new ShakeListFinishClickListener(this));
		
		myGiftLayout=(LinearLayout) findViewById(R.id.ll_my_gift);
		myGiftLayout.setOnClickListener(new MyGiftClickListener(this));
		
		listView = (PullListView) this.findViewById(R.id.pull_list);
		listView.setOnItemClickListener(this);
		listView.setonRefreshListener(new ShakeListRefreshListener(this));
		adapter = new ShakeAdapter(activity);
		// The list starts empty, so no rows are shown until entries are supplied.
		shakeList = new ArrayList<ShakeListDto>();
		listView.setAdapter(adapter);
		adapter.setShakeItems(shakeList);
		adapter.notifyDataSetChanged();
	}
	/**
	 * 下载我的摇奖活动列表
	 */
	final void loadShakeList(){
		new Thread(new ShakeListRequestTask(this)).start();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Application_ttd.getInstance().addActivity(this);
		setContentView(R.layout.me_shake_list);
		init();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Row positions include header views, so subtracting the header count gives the index into
		// shakeList; e.g. with one header, position 1 maps to index 0.
		int pos = position -listView.getHeaderViewsCount();
		if(shakeList.get(pos).getTypeId() == 0){
			// A type-0 row with a negative id opens nothing.
			if(shakeList.get(pos).getId() < 0)return;
			Intent intent = new Intent(activity, GiftMainAct.class);
			// The id travels as a string, e.g. 42 becomes "42".
			intent.putExtra("act_id",shakeList.get(pos).getId()+ "");
			startActivity(intent);
			
		}else {
			//摇一摇活动
			Intent intent = new Intent(activity, ShakeSpaceAct.class);
			intent.putExtra("act_id",shakeList.get(pos).getId()+ "");
			// The whole row object goes along too; ShakeSpaceAct reads it back with
			// getSerializable.
			intent.putExtra("ShakeListDto", shakeList.get(pos));
			startActivity(intent);
		}
		
	}
	
	
	
}
