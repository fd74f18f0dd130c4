/*
 * Shows one match's details and its event items. onCreate registers a receiver for two actions and
 * then runs initViews, which picks the lite or professional request path from the app's match
 * type. initViews also binds the views and listeners and starts the m=3 detail request when the
 * intent carries a match id. parseDetail copies the reply's fields into detail and appends each
 * Items entry to the list the item adapter shows. reload repeats the request with the same path
 * and id.
 */
package com.example.ydsport.activity.me;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.adapter.DetailItemAdapter;
import com.example.ydsport.bean.MeDetilItemDto;
import com.example.ydsport.bean.MeMatchDetilDto;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.view.RoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的比赛-比赛详情
 */
public class MeMatchDetilActivity extends YDBaseActivity {
	
	String matchId;
	MeMatchDetilDto detail;
	TextView nameText,dateText,moneyText,isNameText,gameNameText,projectText,pointText,stateText,dateHintText;
	RoundAngleImageView callImage;
	ListView itemList;
	private List<MeDetilItemDto> items;
	DetailItemAdapter adapter;
	/**
	 * Only seeLayout and noSeeLayout receive click listeners; allLayout is looked up but left
	 * unbound.
	 */
	LinearLayout seeLayout,allLayout,noSeeLayout;//谁可以看，全部，谁不可以看
	
	
	private String liteUrl = "/Match/MatchLite.ashx?";// 轻装版比赛接口
	private String professionalUrl = "/Match/Professional.ashx?";// 专业版比赛接口
	
	/**
	 * The field defaults to the professional path, and initViews replaces it before any request is
	 * built.
	 */
	String url=professionalUrl;
	
	final void initViews() {
		// A match type of 0 selects the lite path, and any other value selects the professional
		// path.
		if (Application_ttd.getInstance().matchType == 0) {
			url = liteUrl;
		} else {
			url = professionalUrl;
		}
		((LinearLayout) findViewById(R.id.commonListBak)).setOnClickListener(new DetilBackClickListener(this));
		dateHintText=(TextView)findViewById(R.id.godate);
		stateText=(TextView)findViewById(R.id.tv_state);
		TextView callSignText=(TextView)findViewById(R.id.tv_call_mySign);
		noSeeLayout=(LinearLayout)findViewById(R.id.ll_nosee);
		allLayout=(LinearLayout)findViewById(R.id.ll_all);
		seeLayout=(LinearLayout)findViewById(R.id.ll_see);
		pointText=(TextView)findViewById(R.id.isjifen);
		gameNameText=(TextView)findViewById(R.id.tv_gamename);
		projectText=(TextView)findViewById(R.id.tv_gameproject);
		callImage=(RoundAngleImageView)findViewById(R.id.iv_call_action);
		itemList=(ListView)findViewById(R.id.lv_pome);
		nameText=(TextView)findViewById(R.id.gamename);
		dateText = (TextView) findViewById(R.id.gamedate);
		moneyText= (TextView) findViewById(R.id.gamemoney);
		isNameText = (TextView) findViewById(R.id.gameIsname);
		// The item list is attached to detail before the request starts, so parsed items land in
		// the list the adapter is given below.
		detail=new MeMatchDetilDto();
		items=new ArrayList<MeDetilItemDto>();
		detail.setListMeDetilItemDto(items);

		Bundle bundle=getIntent().getExtras();
		// Without extras no request is sent and matchId stays null.
		if (bundle!=null) {
			matchId=bundle.getString("Id");
			// Example: a match type of 0 and an Id of "42" request baseUrl +
			// "/Match/MatchLite.ashx?m=3&match_id=42".
			loadDetail(AppConfig.baseUrl+url+"m=3"+"&match_id="+matchId);
		}
		adapter=new DetailItemAdapter(this, detail.getListMeDetilItemDto());
		itemList.setAdapter(adapter);
		itemList.setFocusable(false);
		seeLayout.setOnClickListener(new SeeClickListener(this));
		noSeeLayout.setOnClickListener(new NoSeeClickListener(this));
		
		callSignText.setOnClickListener(new CallSignClickListener(this));
	}
	
	
	 private DetailReceiver receiver;    
	    private void unregisterActionReceiver() {
			unregisterReceiver(receiver);
	    }
	    
	    public void registerActionReceiver() {
	    	receiver = new DetailReceiver(this);
			//注册接收消息广播
			IntentFilter filter = new IntentFilter();
			filter.addAction("UPDATE_MATCH_DETAIL_MESSAGE");   
			filter.addAction("receive"); 			
			registerReceiver(receiver, filter);
	    }
	    
	    Handler handler=new DetilHandler(this);
	    void reload() {
	    	// This reuses the path chosen in initViews and the matchId read from the intent.
	    	loadDetail(AppConfig.baseUrl+url+"m=3"+"&match_id="+matchId);
	    }
	   	/**
	   	 * The parameter is the full address and shadows the url field, which holds only the path.
	   	 */
	   	public void loadDetail(String url) {
	   		new Thread(new LoadDetailThread(this, url)).start();
		}

		public void parseDetail(String json) {
			// getString and getInt throw JSONException for a missing key, so a missing field stops
			// parsing at that point. Fields set before it keep their new values and later fields
			// are not set.
			try {
				JSONObject jsonObject=new JSONObject(json);
				
				detail.setBeginDate(jsonObject.getString("BeginDate"));
				detail.setDescription(jsonObject.getString("Description"));
				detail.setEndDate(jsonObject.getString("EndDate"));
				detail.setFee(jsonObject.getString("Fee"));
				detail.setStuadium(jsonObject.getString("Stadium"));
				detail.setPhoneNum(jsonObject.getString("PhoneNum"));
				
				detail.setId(jsonObject.getInt("Id"));
				detail.setIsOnlyPlayer(jsonObject.getInt("IsOnlyPlayer"));
				detail.setLogo(jsonObject.getString("Logo"));
				detail.setName(jsonObject.getString("Name"));
				detail.setIsApplyScore(jsonObject.getInt("IsApplyScore"));
				detail.setStatusId(jsonObject.getInt("StatusId"));
				
				detail.setEnrollEndDate(jsonObject.getString("EnrollEndDate"));
				detail.setEnrollStartDate(jsonObject.getString("EnrollStartDate"));
				
				JSONArray jsonArray=jsonObject.getJSONArray("Items");
				for (int i=0;i<jsonArray.length();i++) {
					JSONObject subJsonObject=jsonArray.getJSONObject(i);
					MeDetilItemDto item=new MeDetilItemDto();
					item.setEnrollStatus(subJsonObject.getString("EnrollStatus"));
					item.setEnrollStatusId(subJsonObject.getInt("EnrollStatusId"));
					item.setId(subJsonObject.getInt("Id"));
					item.setName(subJsonObject.getString("Name"));
					
					item.setEnrollCount(subJsonObject.getInt("EnrollCount"));
					item.setEnrollCountPassed(subJsonObject.getInt("EnrollCountPassed"));
					item.setHasSched(subJsonObject.getInt("HasSched"));
					item.setGameEvtItemId(subJsonObject.getInt("GameEvtItemId"));
					item.setAnotherName(subJsonObject.getString("AnotherName"));
					
					// Items are appended to the existing list, so parsing a second reply adds its
					// items after those from the first reply.
					detail.getListMeDetilItemDto().add(item);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Application_ttd.getInstance().addActivity(this);
		setContentView(R.layout.me_match_detil);
		// The receiver is registered before initViews runs, so it already exists when the first
		// detail request starts.
		registerActionReceiver();
		initViews();
	}
	
	@Override
	protected void onDestroy() {
	super.onDestroy();
	unregisterActionReceiver();
	}
}
