/*
 * Shows the screen reached after grouping, with a back control and two buttons whose listeners
 * take this activity. The match-info request follows the same pattern as the other match screens:
 * lazily create one progress dialog, build the URL into matchInfoUrl, and start the task on a new
 * thread. Only the event item id is read from the intent, and no receiver is registered.
 */
package com.example.ydsport.activity.me;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.RollProgressDialog;

public class MeMatchGroupingSuccessAct extends YDBaseActivity {

	String eventItemId;
	Activity activity;
	RollProgressDialog loadingDialog;
	Handler handler = new GroupingSuccessHandler(this);	
	String matchInfoUrl = "";
	private Button changeGroupingButton;
	private Button counterpartButton;
	/**
	 * initArgs comes first because loadMatchInfo depends on activity and eventItemId, which only
	 * it sets.
	 */
	private void init() {
		initArgs();
		initData();
		initViews();
	}
		
	private void initArgs(){
		activity = this;
		eventItemId = getIntent().getExtras().getString("event_item_id");
	}
	
	private void initData() {}
	
	private void initViews(){
		LinearLayout llBack = (LinearLayout) findViewById(R.id.commonListBak);
		llBack.setOnClickListener(new GroupingBackClickListener(this));
		changeGroupingButton = (Button)findViewById(R.id.bt_change_grouping);
		counterpartButton = (Button)findViewById(R.id.bt_get_conterpart);
		changeGroupingButton.setOnClickListener(new ChangeGroupingClickListener(this));
		counterpartButton.setOnClickListener(new CounterpartClickListener(this));
		
	}
		
	/**
	 * Nothing in this class calls this method; the dialog is created on first use and reused on
	 * later calls.
	 */
	final void loadMatchInfo() {
		if(loadingDialog == null) {
			loadingDialog = new RollProgressDialog(activity);
		}
		loadingDialog.show();
		// Uses m=10, the same request code as MeMatchGroupDrawAct's match-info URL.
		matchInfoUrl = AppConfig.baseUrl + Application_ttd.getInstance().getMatchPath() + "m=10&event_item_id=" + eventItemId;
		LoadGroupingMatchTask task = new LoadGroupingMatchTask(this);
		new Thread(task).start();
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Application_ttd.getInstance().addActivity(this);
		setContentView(R.layout.me_match_grouping_success_act);
		init();
	}

	
}
