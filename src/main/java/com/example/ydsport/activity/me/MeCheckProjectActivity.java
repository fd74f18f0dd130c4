/*
 * Shows a list of GameCheckDto items in a ListView through GameAdapter and lets the user add to
 * it. The starting items come from the "listGameCheckDto" extra. A result with code 501 appends
 * the list stored under "key", then notifies the adapter and resets the list height. A receiver
 * for the "othername" and "remove" broadcasts is registered at the start of initViews and
 * unregistered in onDestroy, and leaving with Back returns result code 500 to the caller.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.adapter.GameAdapter;
import com.example.ydsport.bean.GameCheckDto;
import com.example.ydsport.utils.ListViewUtils;

import java.util.ArrayList;
import java.util.List;

public class MeCheckProjectActivity extends YDBaseActivity{
	private LinearLayout confirmLayout, projectLayout;
	private ImageView deleteIcon;
	private TextView outButton,replaceView;
	List<GameCheckDto> gameChecks;
	ListView listView;
	GameAdapter projectAdapter;

	public void initViews(){
		registerProjectReceiver();
		replaceView = (TextView) findViewById(R.id.tv_replase);

		Bundle bd = getIntent().getExtras();
		gameChecks = new ArrayList<GameCheckDto>();
		// The replace view is shown only when a list was passed; with no extras at all it is
		// hidden, and with extras but no list it keeps its layout visibility.
		if (bd!=null) {
			if ((List<GameCheckDto>) bd.getSerializable("listGameCheckDto")!=null) {
				gameChecks.addAll((List<GameCheckDto>) bd.getSerializable("listGameCheckDto"));
				replaceView.setVisibility(View.VISIBLE);
			}
		}else {
			replaceView.setVisibility(View.GONE);
		}
		listView = (ListView) this.findViewById(R.id.listView);

		projectAdapter = new GameAdapter(MeCheckProjectActivity.this, gameChecks);
		listView.setAdapter(projectAdapter);
		// Runs once here after the adapter is set, and again in onActivityResult each time items
		// are appended.
		ListViewUtils.setListViewHeight(listView);
		projectLayout = (LinearLayout) findViewById(R.id.ll_f_project);
		deleteIcon = (ImageView)findViewById(R.id.iv_delete);
		outButton = (TextView) findViewById(R.id.bt_icon_out);
		confirmLayout = (LinearLayout)findViewById(R.id.ll_checkproject);
		confirmLayout.setOnClickListener(new CheckProjectAddClickListener(this));
		outButton.setOnClickListener(new CheckProjectConfirmClickListener(this));
		deleteIcon.setOnClickListener(new CheckProjectCancelClickListener(this));
		replaceView.setOnClickListener(new CheckProjectClearClickListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.me_check_project);
		initViews();
	}
	private CheckProjectNameReceiver projectReceiver; // 监听项目修改广播
	public void registerProjectReceiver() {
		projectReceiver = new CheckProjectNameReceiver(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("othername");
		intentFilter.addAction("remove");
		this.registerReceiver(projectReceiver, intentFilter); // 注册广播
	}
	private void unregisterProjectReceiver() {
		this.unregisterReceiver(projectReceiver); // 注销广播

	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterProjectReceiver();
		
	}
	
	/**
	 * 添加项目回调
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data!=null){
			// Only result code 501 with extras adds items; any other result leaves the list as it
			// is.
			if (resultCode==501){
				 
				Bundle bundle = data.getExtras();
				if (bundle!=null) {
					gameChecks.addAll((List<GameCheckDto>) bundle.getSerializable("key"));
					projectAdapter.notifyDataSetChanged();
					ListViewUtils.setListViewHeight(listView);
				}
			        }
			
	}
		
		
	}
	
	/**
	 * 监听返回按钮
	 */
	@Override
	public void onBackPressed() {
		// Back returns result code 500 with an Intent addressed to MeMyActionActivity and finishes
		// the activity without calling the default back handling.
		this.setResult(500, new Intent(this, MeMyActionActivity.class));
		finish();
	}
}
