/*
 * Lets the user check one group-format entry for an event item. onCreate reads the event item ids
 * from the intent, shows the loading dialog and starts a loading thread. It then binds the views,
 * the format adapter, a text watcher on the promotion count and the confirm button. refreshViews
 * fills the header from planDto and redraws the format list, reloadData repeats the fetch, and
 * tapping a row makes it the only checked entry.
 */
package com.example.ydsport.activity.me;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.bean.MeChooseGroupingPlanDto;
import com.example.ydsport.bean.MeGroupFormatDto;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.ListViewUtils;
import com.example.ydsport.utils.RollProgressDialog;

import java.util.ArrayList;

/**
 * 选择赛程方案
 *
 */
public class MeMatchChooseGroupingPlanAct extends YDBaseActivity implements AdapterView.OnItemClickListener{

	private TextView groupNameText,matchNameText,playerNumText;
	TextView num2Text,num1Text;
	EditText promotionNumEdit;
	private ListView planList;
	private GroupPlanAdapter planAdapter;
	LinearLayout descriptionLayout;
	Button confirmButton;
	
	Activity activity;
	MeChooseGroupingPlanDto planDto;
	ArrayList<MeGroupFormatDto> groupFormats;
	RollProgressDialog loadingDialog;
	
	String eventItemId;
	/**
	 * The field defaults to 1, but initParams overwrites it from the intent, and Bundle.getInt
	 * returns 0 when the key is absent.
	 */
	int gameEvtItemId=1;
	
	Handler handler=new PlanHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Application_ttd.getInstance().addActivity(this);
		Application_ttd.getInstance().addSecondaryActivity(this);
		setContentView(R.layout.me_match_choose_grouping_plan_act);
		init();
	}
	
	private void init() {
		initParams();
		loadPlan();
		initViews();
	}
	
	private void initParams() {
		activity=this;
		// getExtras() must be non-null here, so the launching intent has to carry these extras.
		eventItemId=getIntent().getExtras().getString("event_item_id");
		gameEvtItemId=getIntent().getExtras().getInt("game_evt_item_id");
	}
	
	private void loadPlan() {
		// The dialog is created lazily in both loadPlan and reloadData, so whichever runs first
		// builds it and later calls reuse it.
		if (loadingDialog == null) {
			loadingDialog = new RollProgressDialog(activity);
		}
		loadingDialog.show();
		Thread thread=new Thread(new LoadPlanThread(this));
		thread.start();
	}
	
	String remark="";
	private void initViews() {
		((LinearLayout) findViewById(R.id.commonListBak)).setOnClickListener(new PlanBackClickListener(this));
		groupNameText=(TextView)findViewById(R.id.tv_match_group_name);
		matchNameText=(TextView)findViewById(R.id.tv_match_name);
		num1Text=(TextView)findViewById(R.id.tv_num1);
		num2Text=(TextView)findViewById(R.id.tv_num2);
		playerNumText=(TextView)findViewById(R.id.tv_palyer_num);
		promotionNumEdit=(EditText)findViewById(R.id.et_promotion_num);
		planList=(ListView)findViewById(R.id.list_choose_group_plan);
		descriptionLayout=(LinearLayout)findViewById(R.id.ll_description);
		confirmButton=(Button)findViewById(R.id.bt_qd);
		// The confirm button starts out disabled.
		confirmButton.setEnabled(false);
		planList.setOnItemClickListener(this);
		planAdapter=new GroupPlanAdapter(this, activity);
		groupFormats=new ArrayList<MeGroupFormatDto>();
		planAdapter.setGroupFormats(groupFormats);
		planList.setAdapter(planAdapter);
		
		promotionNumEdit.addTextChangedListener(new PromotionTextWatcher(this));
		
		confirmButton.setOnClickListener(new ConfirmClickListener(this));
		
	}

	final void refreshViews() {
		groupNameText.setText(planDto.getEventItemName());
		matchNameText.setText(planDto.getMatchName());
		// The unit depends on the item type: 1 or 2 counts people (人), 3 to 5 counts groups (组),
		// and any other value counts teams (队). Example: a count of 8 with gameEvtItemId 4 shows
		// "（8组）", and a missing extra leaves the id at 0, which shows teams.
		if (gameEvtItemId==1||gameEvtItemId==2) {
			playerNumText.setText("（"+planDto.getCount()+"人）");
		}else if (gameEvtItemId==3||gameEvtItemId==4||gameEvtItemId==5) {
			playerNumText.setText("（"+planDto.getCount()+"组）");
		}else {
			playerNumText.setText("（"+planDto.getCount()+"队）");
		}
		descriptionLayout.setVisibility(View.INVISIBLE);
		planAdapter.setGroupFormats(groupFormats);
		planAdapter.notifyDataSetChanged();
		ListViewUtils.setListViewHeight(planList);
	}
	
	final void reloadData() {
		if (loadingDialog == null) {
			loadingDialog = new RollProgressDialog(activity);
		}
		loadingDialog.show();
		Thread thread=new Thread(new ReloadPlanThread(this));
		thread.start();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Rows are numbered after any header views, so with one header a tap at position 3 selects
		// entry 2. Tapping a header gives a negative index, which matches no entry and clears
		// every check.
		int index=position-planList.getHeaderViewsCount();
		// Only the tapped entry ends up checked and all the others are unchecked, which keeps the
		// selection single.
		for (int i = 0; i < groupFormats.size(); i++) {
			if (i==index) {
				groupFormats.get(index).setIfChecked(true);
			}else{
				groupFormats.get(i).setIfChecked(false);
			}
		}
		planAdapter.setGroupFormats(groupFormats);
		planAdapter.notifyDataSetChanged();
	}
}
