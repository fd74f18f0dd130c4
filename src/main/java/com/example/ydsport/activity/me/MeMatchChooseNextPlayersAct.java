/*
 * Shows an event item's groups so the user can pick who advances and submit that choice. onCreate
 * reads the event item id, registers a receiver for two actions and starts loading the groups with
 * the m=19 request, then binds the list and buttons. collectPromoted gathers every entry already
 * flagged as promoted into selectedCombines and marks each one checked. submit joins their enroll
 * ids into the m=21 request and sends it on a worker thread, and onDestroy unregisters the
 * receiver.
 */
package com.example.ydsport.activity.me;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.adapter.ChooseGroupAdapter;
import com.example.ydsport.bean.MeChooseGroupDrawDto;
import com.example.ydsport.bean.MeGroupCombineDto;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.RollProgressDialog;
import com.example.ydsport.view.PullListView;

import java.util.ArrayList;

/**
 * 我的比赛-选择晋级选手
 *
 */
public class MeMatchChooseNextPlayersAct extends YDBaseActivity{

	private Button prevButton;
	private LinearLayout updatePlayersLayout;
	private PullListView listView;
	TextView hintText;
	
	Activity activity;
	
	RollProgressDialog loadingDialog;
	
	String eventItemId;
	ChooseGroupAdapter adapter;
	ArrayList<MeChooseGroupDrawDto> groups;
	int selectedIndex,currentIndex,pageIndex=1;
	String groupsUrl;
	/**
	 * This list holds the entries whose enroll ids submit sends; collectPromoted adds entries to
	 * it.
	 */
	ArrayList<MeGroupCombineDto> selectedCombines=new ArrayList<MeGroupCombineDto>();
	Handler handler=new NextPlayersHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Application_ttd.getInstance().addActivity(this);
		Application_ttd.getInstance().addSecondaryActivity(this);
		setContentView(R.layout.me_match_choose_next_group_player_act);
		init();
	}

	private void init() {
		initParams();
		loadData();
		initViews();
	}
	
	private void initParams() {
		activity=this;
		eventItemId=getIntent().getExtras().getString("event_item_id");
		// The receiver is registered during onCreate so broadcasts are received from that point
		// on, and onDestroy unregisters the same receiver object.
		registerActionReceiver();
	}
	
	private void initViews() {
		((LinearLayout) findViewById(R.id.commonListBak)).setOnClickListener(new NextBackClickListener(this));
		prevButton=(Button)findViewById(R.id.bt_pre);
		listView=(PullListView)findViewById(R.id.pull_list);
		adapter=new ChooseGroupAdapter(activity);
		adapter.setGroups(groups);
		listView.setAdapter(adapter);
		prevButton.setOnClickListener(new PrevClickListener(this));
		updatePlayersLayout= (LinearLayout) findViewById(R.id.ll_update_players);
		updatePlayersLayout.setOnClickListener(new UpdatePlayersClickListener(this));
		hintText=(TextView)findViewById(R.id.tv_hint);
	}
	
	String submitUrl="";
	private void loadData() {
		if (loadingDialog == null) {
			loadingDialog = new RollProgressDialog(activity);
		}
		loadingDialog.show();
		// Example: with event item id 7 the request is baseUrl + match path +
		// "m=19&event_item_id=7", so the match path must end in a form that lets parameters follow
		// directly.
		groupsUrl=AppConfig.baseUrl+Application_ttd.getInstance().getMatchPath()+"m=19"
				+"&event_item_id="+eventItemId;
		new Thread(new LoadGroupsThread(this)).start();
	}
	
	/**
	 * 汇总晋级人员
	 */
	final void collectPromoted() {
		for (int i = 0; i < groups.size(); i++) {
			for (int j = 0; j < groups.get(i).getMeGroupCombineDtos().size(); j++) {
				// An entry counts as promoted only when getHasPromoted() returns exactly 1. Each
				// such entry is appended to selectedCombines without clearing the list first and
				// is also flagged as checked.
				if (((MeGroupCombineDto) groups.get(i).getMeGroupCombineDtos().get(j)).getHasPromoted()==1) {
					selectedCombines.add((MeGroupCombineDto) groups.get(i).getMeGroupCombineDtos().get(j));
					((MeGroupCombineDto) groups.get(i).getMeGroupCombineDtos().get(j)).setIfChecked(true);
				}
			}
		}
	}
	
	/**
	 * 提交
	 */
	final void submit() {
		if (loadingDialog == null) {
			loadingDialog = new RollProgressDialog(activity);
		}
		loadingDialog.show();
		String enrollIds=joinEnrollIds();
		
		// enrollIds is empty when nothing is selected, which produces "m=21&enroll_ids=".
		submitUrl=AppConfig.baseUrl+Application_ttd.getInstance().getMatchPath()+"m=21"
				+"&enroll_ids="+enrollIds;
		// submitUrl is a field, and it is assigned before the thread starts.
		new Thread(new SubmitThread(this)).start();
	}
	
	private String joinEnrollIds() {
		boolean ifLinked=false;
		StringBuffer buffer=new StringBuffer();
		// Each id is written followed by a comma, and the flag records whether at least one id was
		// written.
		for (int i = 0; i < selectedCombines.size(); i++) {
			buffer.append(selectedCombines.get(i).getEnrollId()+",");
			ifLinked=true;
		}
		if (!ifLinked) {
			return "";
		}
		String enrollIds=buffer.toString();
		// This drops the trailing comma. Example: ids 12 and 15 build "12,15," and the method
		// returns "12,15".
		enrollIds=enrollIds.substring(0, (enrollIds.length()-1));
		return enrollIds;
	}
	
	 private NextPlayersReceiver receiver;    
	 private void registerActionReceiver() {
	    	receiver = new NextPlayersReceiver(this);
			//注册接收消息广播
			IntentFilter filter = new IntentFilter();
			//接收更新界面通知,有多个就多个
			filter.addAction("UPDATE_DATA_FOR_CHECK_NEXT_PLAYER");  
			filter.addAction("ACTION_FINISH_CHOOSE_NEXT_PLAYERS_ACT");
			registerReceiver(receiver, filter);
	 }
	    
	    private void unregisterActionReceiver() {
	    	unregisterReceiver(receiver);
	    }
	
	 @Override
	 protected void onDestroy() {
	 	super.onDestroy();
	 	unregisterActionReceiver();
	 }
}
