/*
 * Shows a paged list of match entries fetched from the server's Match.ashx endpoint, and lets the
 * user narrow it with three drop-down filter panels, a city picker, a keyword search and
 * pull-to-refresh or load-more. Each user action first writes state into fields of the activity:
 * page index, filter indices, the load-more flag, the request URLs and the search keyword. It then
 * calls loadActions, which starts a background RequestDataTask that is handed this activity.
 * parseActions turns a server reply into ActionDataDto objects, and item taps go through
 * loadItemDetail with selectedPosition recorded first. A second back press within two seconds
 * exits the app.
 */
package com.example.ydsport.activity.call;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.activity.me.MeMyActionActivity;
import com.example.ydsport.adapter.ActionAdapter;
import com.example.ydsport.bean.ActionCityDto;
import com.example.ydsport.bean.ActionDataDto;
import com.example.ydsport.bean.FunItem;
import com.example.ydsport.bean.LoginDto;
import com.example.ydsport.service.AppUpdater;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.FileStore;
import com.example.ydsport.utils.KeyboardUtil;
import com.example.ydsport.utils.LogUtils;
import com.example.ydsport.utils.ProgressDialogHelper;
import com.example.ydsport.view.OnRefreshListener;
import com.example.ydsport.view.PullListView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The three header tabs (team1, team2, team3) each own one drop-down panel (panel1, panel2,
 * panel3), and at most one panel is left open by any tab click. Two arrow images, imageTip and
 * imageTip1, are animated alongside panel2 and panel1 respectively. Clicks, list refresh, item
 * clicks and touches are all routed to this one object.
 */
public class ActionActivity extends YDBaseActivity implements OnClickListener, OnTouchListener, OnItemClickListener, OnRefreshListener {
	
	private LinearLayout layoutTeam3;
	private TextView textTeam1;
	private TextView textTeam2;
	private TextView textTeam3;
	private LinearLayout layoutLine1;
	private LinearLayout layoutLine2;
	private LinearLayout layoutLine3;
	private LinearLayout layoutPanel1;
	private LinearLayout layoutPanel2;
	private LinearLayout layoutPanel3;
	
	private LinearLayout layoutGameStyle1;
	private LinearLayout layoutGameStyle2;
	private LinearLayout layoutGameStyle3;
	private LinearLayout layoutGameStyle4;
	
	private LinearLayout layoutSm1;
	private LinearLayout layoutSm2;
	private LinearLayout layoutSm3;
	
	private LinearLayout layoutJifen1;
	private LinearLayout layoutJifen2;
	private LinearLayout layoutJifen3;
	
	private TextView textGameStyle1;
	private TextView textGameStyle2;
	private TextView textGameStyle3;
	private TextView textGameStyle4;
	
	private TextView textSm1;
	private TextView textSm2;
	private TextView textSm3;
	
	private TextView textJifen1;
	private TextView textJifen2;
	private TextView textJifen3;
	
	private TextView textNewAction;
	
	private ImageView imageTip;
	private ImageView imageTip1;
	
	private Animation animTipShow;
	private Animation animTipHide;
	
	/**
	 * Base list URL. It is rebuilt from the application's cityId, latitude and longitude in
	 * onCreate and on every pull-to-refresh.
	 */
	public String matchUrl;
	PullListView pullListView;
	private LoginDto loginDto;
	
	ActionAdapter actionAdapter;
	
	ProgressDialogHelper loadingHelper;
	private TextView textTitle;
	String dataPathK;
	String dataPathL;
	String dataPathM;
	String dataPathN;
	/**
	 * Position of the last tapped list row. It is stored before loadItemDetail starts its thread,
	 * so the position is in place when the task is handed the activity.
	 */
	int selectedPosition;
	
	private TextView textCity;
	
	private TextView inputSearch;
	
	
	/**
	 * City filter entries. initCityFilter fills it with exactly one item.
	 */
	private ArrayList<FunItem> funItems;
	
	
	/**
	 * URL set only when a city comes back from the city picker in onActivityResult.
	 */
	private String cityPath;
	
	
	/**
	 * Keyword search URL. It is built on a non-empty search click, and pageIndex is reset to 1 at
	 * the same time.
	 */
	String searchPath;
	
	
	private ImageButton buttonSearch;
	
	/**
	 * Application singleton, assigned in onCreate before initViews. initViews writes the screen
	 * size into it, and the URL builders read cityId, latitude and longitude from it.
	 */
	Application_ttd app;
	
	/**
	 * Builds a one-element list whose single entry, labelled "城市", carries an
	 * ActionCheckCitiLauncher bound to this activity.
	 */
	private void initCityFilter() {
		funItems = new ArrayList<FunItem>();

		FunItem item_0 = new FunItem("城市", new ActionCheckCitiLauncher(ActionActivity.this));
		funItems.add(item_0);
	}
	
	private LinearLayout layoutTeam1;
	
	private LinearLayout layoutTeam2;
	
	/**
	 * Backing list for the adapter. initViews passes this same list object to ActionAdapter.
	 */
	List<ActionDataDto> actionList = new ArrayList<ActionDataDto>();
	
	
	/**
	 * Expects a JSON object whose "Data" member is an array of objects and maps each element, in
	 * order, to one ActionDataDto. A reply with an empty "Data" array yields an empty list.
	 * getString and getInt throw JSONException when a key is missing, so one element lacking any
	 * of the listed keys makes the whole call fail, and no partial list is returned.
	 */
	public List<ActionDataDto> parseActions(String jsonData) throws JSONException {
		List<ActionDataDto> itemList = new ArrayList<ActionDataDto>();

		JSONObject json = null;
		json = new JSONObject(jsonData);

		// Throws JSONException if "Data" is absent or is not an array.
		JSONArray items = json.getJSONArray("Data");

		ActionDataDto item;
		for (int i = 0; i < items.length(); i++) {
			item = new ActionDataDto();
			JSONObject jObject = items.getJSONObject(i);
			item.setId(jObject.getString("Id"));
			item.setName(jObject.getString("Name"));
			item.setCreatedDate(jObject.getString("CreatedDate"));
			item.setDescription(jObject.getString("Description"));
			item.setTypeId(jObject.getString("TypeId"));
			item.setTypeName(jObject.getString("TypeName"));
			item.setUrl(jObject.getString("Url"));
			item.setBannerImgUrl(jObject.getString("BannerImgUrl"));
			item.setStatusName(jObject.getString("StatusName"));
			// StatusId and IsScored are read as ints. A value that cannot be coerced to a number
			// throws instead of being stored.
			item.setStatusId(jObject.getInt("StatusId"));
			item.setIsScored(jObject.getInt("IsScored"));
			// Every parsed item starts with its flag set to true.
			item.setFlag(true);
			
			item.setGameTime(jObject.getString("GameTime"));
			item.setVenues(jObject.getString("Venues"));
			item.setRuleurl(jObject.getString("RuleUrl"));
			item.setScheduleUrl(jObject.getString("ScheduleUrl"));
			item.setComtactDesc(jObject.getString("ComtactDesc"));
			// The server key is spelled "ComtactPhoneNum", and it feeds setContactPhoneNum. The
			// key strings must match the reply exactly.
			item.setContactPhoneNum(jObject.getString("ComtactPhoneNum"));
			item.setFee(jObject.getString("Fee"));
			itemList.add(item);
		}

		return itemList;

	}
	
	/**
	 * Created during instance construction and given this activity. Field initialisers like this
	 * run before onCreate.
	 */
	public ActionLocationListener actionLoader = new ActionLocationListener(ActionActivity.this);
	
	/**
	 * Starts as an empty ActionCityDto, so getId may return null until the city picker returns a
	 * city.
	 */
	ActionCityDto city = new ActionCityDto();
	/**
	 * Guards onItemClick against starting a second detail load. The field is public, and this
	 * class only ever sets it to false.
	 */
	public boolean itemClickEnabled = true;
	/**
	 * Time of the last back press that showed the exit hint. Its start value of 0 means the first
	 * press always lands in the more-than-two-seconds branch.
	 */
	private long lastBackTime = 0;
	
	/**
	 * 初始化各种视图
	 */
	public void initViews() {
		
		// Both tip animations use a linear interpolator. setFillAfter(true) keeps each animation's
		// final frame after it ends, so the arrow stays in the state it was last animated to.
		animTipShow = AnimationUtils.loadAnimation(ActionActivity.this, R.anim.tip);
		LinearInterpolator lin = new LinearInterpolator();
		animTipShow.setInterpolator(lin);
		animTipShow.setFillAfter(true);
		
		animTipHide = AnimationUtils.loadAnimation(ActionActivity.this, R.anim.tip1);
		LinearInterpolator lin2 = new LinearInterpolator();
		animTipHide.setInterpolator(lin2);
		animTipHide.setFillAfter(true);
		
		// Only widthPixels and heightPixels are stored on the application object. density and
		// densityDpi are read into locals here.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int widthPixels = dm.widthPixels;// 获取宽度（像素）
		int heightPixels = dm.heightPixels;// 获取高度（像素）
		float density = dm.density; // 获取像素密度
		int densityDpi = dm.densityDpi; // 获取每英寸多少线东
		
		app.screenWidth = widthPixels;
		app.screenHeight = heightPixels;
		imageTip = (ImageView)findViewById(R.id.tip);
		imageTip1 = (ImageView)findViewById(R.id.tip1);
		textNewAction = (TextView)findViewById(R.id.tv_newaction);
		textNewAction.setOnClickListener(this);
		textJifen1 = (TextView)findViewById(R.id.tv_jifen1);
		textJifen2 = (TextView)findViewById(R.id.tv_jifen2);
		textJifen3 = (TextView)findViewById(R.id.tv_jifen3);
		
		textSm1 = (TextView)findViewById(R.id.tv_sm1);
		textSm2 = (TextView)findViewById(R.id.tv_sm2);
		textSm3 = (TextView)findViewById(R.id.tv_sm3);
		
		textGameStyle1 = (TextView)findViewById(R.id.tv_gamestyle1);
		textGameStyle2 = (TextView)findViewById(R.id.tv_gamestyle2);
		textGameStyle3 = (TextView)findViewById(R.id.tv_gamestyle3);
		textGameStyle4 = (TextView)findViewById(R.id.tv_gamestyle4);
		
		layoutJifen1 = (LinearLayout)findViewById(R.id.ll_jifen1);
		layoutJifen1.setOnClickListener(this);
		layoutJifen2 = (LinearLayout)findViewById(R.id.ll_jifen2);
		layoutJifen2.setOnClickListener(this);
		layoutJifen3 = (LinearLayout)findViewById(R.id.ll_jifen3);
		layoutJifen3.setOnClickListener(this);
		
		layoutSm1 = (LinearLayout)findViewById(R.id.ll_sm1);
		layoutSm1.setOnClickListener(this);
		layoutSm2 = (LinearLayout)findViewById(R.id.ll_sm2);
		layoutSm2.setOnClickListener(this);
		layoutSm3 = (LinearLayout)findViewById(R.id.ll_sm3);
		layoutSm3.setOnClickListener(this);
		
		layoutGameStyle1 = (LinearLayout)findViewById(R.id.ll_gamestyle1);
		layoutGameStyle1.setOnClickListener(this);
		layoutGameStyle2 = (LinearLayout)findViewById(R.id.ll_gamestyle2);
		layoutGameStyle2.setOnClickListener(this);
		layoutGameStyle3 = (LinearLayout)findViewById(R.id.ll_gamestyle3);
		layoutGameStyle3.setOnClickListener(this);
		layoutGameStyle4 = (LinearLayout)findViewById(R.id.ll_gamestyle4);
		layoutGameStyle4.setOnClickListener(this);
		
		layoutPanel1 = (LinearLayout)findViewById(R.id.ll1);
		layoutPanel2 = (LinearLayout)findViewById(R.id.ll2);
		layoutPanel3 = (LinearLayout)findViewById(R.id.ll3);
		layoutPanel1.setOnClickListener(this);
		layoutPanel2.setOnClickListener(this);
		layoutPanel3.setOnClickListener(this);
		
		layoutLine1 = (LinearLayout)findViewById(R.id.line1);
		layoutLine2 = (LinearLayout)findViewById(R.id.line2);
		layoutLine3 = (LinearLayout)findViewById(R.id.line3);
		textTeam1 = (TextView)findViewById(R.id.tv_team1);
		textTeam2 = (TextView)findViewById(R.id.tv_team2);
		textTeam3 = (TextView)findViewById(R.id.tv_team3);
		layoutTeam1 = (LinearLayout)findViewById(R.id.ll_team1);
		layoutTeam2 = (LinearLayout)findViewById(R.id.ll_team2);
		layoutTeam3 = (LinearLayout)findViewById(R.id.ll_team3);
		layoutTeam1.setOnClickListener(this);
		layoutTeam2.setOnClickListener(this);
		layoutTeam3.setOnClickListener(this);
		
		// Restores a serialized LoginDto from the app's sdcard directory. On any of the caught
		// failures the stack trace is printed and loginDto stays null.
		try {
			loginDto = (LoginDto)FileStore.readObject(AppConfig.sdcardYdsportDir, "logindto");
		} catch (StreamCorruptedException e1) {
			e1.printStackTrace();
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		} catch (ClassNotFoundException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		
		// The common back button gets a BackClickListener2 that is given this activity.
		LinearLayout bakll = (LinearLayout)findViewById(R.id.commonListBak);
		BackClickListener2 backClickListener = new BackClickListener2(ActionActivity.this);
		bakll.setOnClickListener(backClickListener);
		
		TextView titleText = (TextView)findViewById(R.id.commonListTitle);
		titleText.setText(getResources().getString(R.string.action));
		
		
		buttonSearch = (ImageButton)findViewById(R.id.ib_call_search);
		buttonSearch.setOnClickListener(this);
		inputSearch = (TextView)findViewById(R.id.et_call_input);
		
		
		
		
		// The search box gets a SearchTextWatcher bound to this activity.
		TextWatcher searchingTextWatcher = new SearchTextWatcher(ActionActivity.this);
		
		
		inputSearch.addTextChangedListener(searchingTextWatcher);
		initCityFilter();
		
		
		
		textCity = (TextView)findViewById(R.id.tv_call_dress);
		textCity.setOnClickListener(this);
		
		textTitle = (TextView)findViewById(R.id.title);
		textTitle.setText(getResources().getString(R.string.find));
		// Each filter click and the search button call showDialog on this helper, so it must exist
		// before any click can arrive.
		loadingHelper = new ProgressDialogHelper(ActionActivity.this);
		// listview布局
		pullListView = (PullListView)this.findViewById(R.id.pullListView1);
		
		// 将数据加入适配器
		actionAdapter = new ActionAdapter(ActionActivity.this, actionList);
		
		// The pull list shows the adapter over actionList, and this activity receives both its
		// refresh and item-click callbacks.
		pullListView.setAdapter(actionAdapter);
		// 设置监听器
		
		pullListView.setonRefreshListener(this);
		pullListView.setOnItemClickListener(this);
		
	}
	
	/**
	 * Page number for the next request. It is reset to 1 by refresh, city change, search and every
	 * filter choice, and increased by one on load-more.
	 */
	int pageIndex = 1;
	/**
	 * Status filter: 0 全部, 1 报名中, 2 比赛中, 3 比赛结束, set by the ll_gamestyle1 to ll_gamestyle4 clicks.
	 */
	int gameStyleIndex = 0;
	/**
	 * Real-name filter: 0 全部, 1 实名赛, 2 匿名赛. Its start value is 1, the ll_sm2 choice, while the
	 * other two indices start at 0.
	 */
	int smIndex = 1;
	/**
	 * Scoring filter: 0 全部, 1 积分赛, 2 非积分赛, set by the ll_jifen1 to ll_jifen3 clicks.
	 */
	int jifenIndex = 0;
	/**
	 * 下拉刷新
	 */
	@Override
	public void onRefresh(boolean isRefresh) {
		// A pull down (isRefresh true) restarts at page 1 with a fresh matchUrl. A pull up keeps
		// the URL, marks loadingMore and moves to the next page; for example, pageIndex 1 becomes
		// 2. Each branch also starts its own delayed-flag task on a separate thread after the load
		// starts.
		if (isRefresh) {
			// 刷新
			pageIndex = 1;
			
			// The URL includes the application's current cityId and coordinates, so a city chosen
			// in onActivityResult is picked up here through app.cityId.
			matchUrl = AppConfig.baseUrl + "/match/Match.ashx?" + "m=" + "10" + "&cid="
					+ app.cityId
					+ "&lat=" + app.latitude
					+ "&lng="
					+ app.longitude;
			loadActions();
			new Thread(new DelayedFlagTask(ActionActivity.this)).start();
		} else {
			// Marks this request as a load-more. The city-change and search paths set the flag
			// back to 0.
			loadingMore = 1;
			// 加载更多
			pageIndex += 1;
			loadActions();
			new Thread(new DelayedFlagTask2(ActionActivity.this)).start();
		}
		
	}
	
	
	
	/**
	 * Each call starts a new thread with a new RequestDataTask. Calls are not queued or cancelled,
	 * so rapid clicks can leave several requests in flight at once.
	 */
	public void loadActions() {
		new Thread(new RequestDataTask(ActionActivity.this)).start();

	}
	
	/**************
	 * 点击listview的某item 加载item详情 **************/
	public void loadItemDetail() {
		// Starts a DetailLoadTask on its own thread. Callers set selectedPosition before calling
		// this.
		new Thread(new DetailLoadTask(ActionActivity.this)).start();

	}
	
	
	/**
	 * Any non-null result Intent is handled the same way. requestCode and resultCode are not
	 * checked, so this acts on the city picker's reply, which was started with code 100.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);
		LogUtils.printDebug("=======zou===========");
		if ((data != null)) {
			
			loadingMore = 0;
			pageIndex = 1;
			
			// Reads the chosen city from the "listActionCityDto" extra. The picker must put an
			// ActionCityDto under that key.
			city = (ActionCityDto)data.getExtras().getSerializable("listActionCityDto");
			textCity.setText(city.getName());
			// Builds a city-only URL with no coordinates, unlike matchUrl.
			cityPath = AppConfig.baseUrl + "/match/Match.ashx?" + "m="
					+ "10"
					+ "&cid="
					+ city.getId();
			LogUtils.printDebug("+++++++++path+++++123++++++" + cityPath);
			
			// Storing the id on the application lets later refreshes build matchUrl for this city.
			app.cityId = city.getId();
			loadActions();
		}
		
	}
	
	@Override
	public void onClick(View v) {
		
		// Dispatch is by view id. A click on any other view falls through to the default branch
		// and does nothing.
		switch (v.getId()) {
			case R.id.tv_call_dress:
				
				// Opens the city picker for a result. The reply arrives in onActivityResult.
				Intent intent = new Intent(ActionActivity.this, ActionCheckCitiActivity.class);
				// 表示要从目的活动那里得到返回结果
				
				startActivityForResult(intent, 100);
				break;
			
			case R.id.ib_call_search:
				KeyboardUtil.hideKeyboard(ActionActivity.this, buttonSearch);
				String cityId = "";
				if (city.getId() != null) {
					cityId = city.getId();
				}
				// Every space character is stripped before testing, so input made only of spaces
				// counts as empty and gets the toast instead of a request. Input "a b" is sent as
				// "ab".
				if (inputSearch.getText().toString().replaceAll(" ", "").equals("")
						|| inputSearch.getText().toString().replaceAll(" ", "") == null) {
					Toast.makeText(ActionActivity.this, "请输入搜素内容", Toast.LENGTH_LONG).show();
				} else {
					loadingMore = 0;
					
					pageIndex = 1;
					
					// The search URL uses city.getId() directly. Before any city is picked that id
					// can be null, and string concatenation then writes "null" into the URL.
					searchPath =
							AppConfig.baseUrl + "/match/MatchLite.ashx?"
									+ "m=" + "14"
									+ "&match_name="
									+ inputSearch.getText().toString().replaceAll(" ", "")
									+ "&cid=" + city.getId();
					
					LogUtils.printDebug("---------searchPath---------------------------" + searchPath);
					LogUtils.printDebug("========searchpath==========" + searchPath);
					loadingHelper.showDialog("");
					// The stripped keyword is kept on the activity, and loadActions is then called
					// with pageIndex already reset to 1.
					searchKeyword = inputSearch.getText().toString().replaceAll(" ", "");
					loadActions();
				}
				
				break;
			// Tab 2 forces imageTip1 to its hidden state, flips imageTip between its show and hide
			// animations, closes panels 1 and 3, highlights tab 2 with its underline, and then
			// toggles panel 2. A second tap on tab 2 closes the panel it just opened.
			case R.id.ll_team2:
				// tip1Open true means imageTip1 last ran animTipHide with the tips1 drawable. Both
				// tip flags start true.
				if (!tip1Open) {
					imageTip1.setImageDrawable(getResources().getDrawable(R.drawable.tips1));
					imageTip1.startAnimation(animTipHide);
					tip1Open = true;
				}
				if (tipOpen) {
					imageTip.setImageDrawable(getResources().getDrawable(R.drawable.tips));
					imageTip.startAnimation(animTipShow);
					tipOpen = false;
				} else {
					imageTip.setImageDrawable(getResources().getDrawable(R.drawable.tips1));
					imageTip.startAnimation(animTipHide);
					tipOpen = true;
				}
				// The collapsed flags mirror panel visibility. Every place that hides or shows a
				// panel updates its flag in the same step, and later toggles depend on this.
				if (!panel1Collapsed) {
					layoutPanel1.setVisibility(View.GONE);
					
					panel1Collapsed = true;
				}
				if (!panel3Collapsed) {
					layoutPanel3.setVisibility(View.GONE);
					
					panel3Collapsed = true;
				}
				
				textTeam1.setTextColor(getResources().getColor(R.color.tvgray));
				textTeam2.setTextColor(getResources().getColor(R.color.tvbule));
				textTeam3.setTextColor(getResources().getColor(R.color.tvgray));
				layoutLine1.setVisibility(View.GONE);
				layoutLine2.setVisibility(View.VISIBLE);
				layoutLine3.setVisibility(View.GONE);
				
				// The own-panel toggle runs after the other panels are closed, so only one panel
				// can end up open.
				if (panel2Collapsed) {
					layoutPanel2.setVisibility(View.VISIBLE);
					
					panel2Collapsed = false;
				} else {
					layoutPanel2.setVisibility(View.GONE);
					
					panel2Collapsed = true;
				}
				
				break;
			// Tab 1 mirrors tab 2 with the roles swapped: imageTip is forced to its hidden state,
			// imageTip1 flips, panels 2 and 3 close, and panel 1 toggles.
			case R.id.ll_team1:
				if (!tipOpen) {
					imageTip.setImageDrawable(getResources().getDrawable(R.drawable.tips1));
					imageTip.startAnimation(animTipHide);
					tipOpen = true;
				}
				if (tip1Open) {
					imageTip1.setImageDrawable(getResources().getDrawable(R.drawable.tips));
					imageTip1.startAnimation(animTipShow);
					tip1Open = false;
				} else {
					imageTip1.setImageDrawable(getResources().getDrawable(R.drawable.tips1));
					imageTip1.startAnimation(animTipHide);
					tip1Open = true;
				}
				
				textTeam1.setTextColor(getResources().getColor(R.color.tvbule));
				textTeam2.setTextColor(getResources().getColor(R.color.tvgray));
				textTeam3.setTextColor(getResources().getColor(R.color.tvgray));
				layoutLine1.setVisibility(View.VISIBLE);
				layoutLine2.setVisibility(View.GONE);
				layoutLine3.setVisibility(View.GONE);
				if (!panel2Collapsed) {
					layoutPanel2.setVisibility(View.GONE);
					
					panel2Collapsed = true;
				}
				if (!panel3Collapsed) {
					layoutPanel3.setVisibility(View.GONE);
					
					panel3Collapsed = true;
				}
				if (panel1Collapsed) {
					
					layoutPanel1.setVisibility(View.VISIBLE);
					
					panel1Collapsed = false;
				} else {
					layoutPanel1.setVisibility(View.GONE);
					
					panel1Collapsed = true;
				}
				
				break;
			// Tab 3 closes panels 1 and 2 and toggles panel 3. Unlike tabs 1 and 2, it leaves both
			// tip images and their flags untouched.
			case R.id.ll_team3:
				if (!panel2Collapsed) {
					layoutPanel2.setVisibility(View.GONE);
					
					panel2Collapsed = true;
				}
				
				if (!panel1Collapsed) {
					layoutPanel1.setVisibility(View.GONE);
					
					panel1Collapsed = true;
				}
				
				textTeam1.setTextColor(getResources().getColor(R.color.tvgray));
				textTeam2.setTextColor(getResources().getColor(R.color.tvgray));
				textTeam3.setTextColor(getResources().getColor(R.color.tvbule));
				layoutLine1.setVisibility(View.GONE);
				layoutLine2.setVisibility(View.GONE);
				layoutLine3.setVisibility(View.VISIBLE);
				if (panel3Collapsed) {
					layoutPanel3.setVisibility(View.VISIBLE);
					
					panel3Collapsed = false;
				} else {
					layoutPanel3.setVisibility(View.GONE);
					
					panel3Collapsed = true;
				}
				break;
			// Opens MeMyActionActivity as a plain start, with no result expected.
			case R.id.tv_newaction:
				Intent intent2 = new Intent(ActionActivity.this, MeMyActionActivity.class);
				startActivity(intent2);
				break;
			
			
			// A tap on panel 1's own container closes all three panels and sets all collapsed
			// flags. It also flips imageTip1 the same way the tab 1 click does.
			case R.id.ll1:
				if (!tipOpen) {
					imageTip.setImageDrawable(getResources().getDrawable(R.drawable.tips1));
					imageTip.startAnimation(animTipHide);
					tipOpen = true;
				}
				if (tip1Open) {
					imageTip1.setImageDrawable(getResources().getDrawable(R.drawable.tips));
					imageTip1.startAnimation(animTipShow);
					tip1Open = false;
				} else {
					imageTip1.setImageDrawable(getResources().getDrawable(R.drawable.tips1));
					imageTip1.startAnimation(animTipHide);
					tip1Open = true;
				}
				layoutPanel3.setVisibility(View.GONE);
				layoutPanel2.setVisibility(View.GONE);
				layoutPanel1.setVisibility(View.GONE);
				
				panel1Collapsed = true;
				panel2Collapsed = true;
				panel3Collapsed = true;
				break;
			
			// Each status option runs the same steps: it resets the arrows as tab 1 does, marks
			// itself with tv_true and the others with tv_false, copies its label into tab 1, and
			// closes panel 1. It then sets gameStyleIndex, shows the loading dialog and reloads
			// from page 1.
			case R.id.ll_gamestyle1:
				// 全部
				if (!tipOpen) {
					imageTip.setImageDrawable(getResources().getDrawable(R.drawable.tips1));
					imageTip.startAnimation(animTipHide);
					tipOpen = true;
				}
				if (tip1Open) {
					imageTip1.setImageDrawable(getResources().getDrawable(R.drawable.tips));
					imageTip1.startAnimation(animTipShow);
					tip1Open = false;
				} else {
					imageTip1.setImageDrawable(getResources().getDrawable(R.drawable.tips1));
					imageTip1.startAnimation(animTipHide);
					tip1Open = true;
				}
				textGameStyle1.setTextColor(getResources().getColor(R.color.tv_true));
				textGameStyle2.setTextColor(getResources().getColor(R.color.tv_false));
				textGameStyle3.setTextColor(getResources().getColor(R.color.tv_false));
				textGameStyle4.setTextColor(getResources().getColor(R.color.tv_false));
				textTeam1.setText("全部");
				layoutPanel1.setVisibility(View.GONE);
				
				panel1Collapsed = true;
				gameStyleIndex = 0;
				// The dialog is shown before the load thread starts, so it is already up while the
				// request runs.
				loadingHelper.showDialog("");
				// Reset before loadActions, because a changed filter must start again from the
				// first page.
				pageIndex = 1;
				loadActions();
				break;
			case R.id.ll_gamestyle2:
				// 报名中
				if (!tipOpen) {
					imageTip.setImageDrawable(getResources().getDrawable(R.drawable.tips1));
					imageTip.startAnimation(animTipHide);
					tipOpen = true;
				}
				if (tip1Open) {
					imageTip1.setImageDrawable(getResources().getDrawable(R.drawable.tips));
					imageTip1.startAnimation(animTipShow);
					tip1Open = false;
				} else {
					imageTip1.setImageDrawable(getResources().getDrawable(R.drawable.tips1));
					imageTip1.startAnimation(animTipHide);
					tip1Open = true;
				}
				textGameStyle2.setTextColor(getResources().getColor(R.color.tv_true));
				textGameStyle1.setTextColor(getResources().getColor(R.color.tv_false));
				textGameStyle3.setTextColor(getResources().getColor(R.color.tv_false));
				textGameStyle4.setTextColor(getResources().getColor(R.color.tv_false));
				textTeam1.setText("报名中");
				layoutPanel1.setVisibility(View.GONE);
				
				panel1Collapsed = true;
				gameStyleIndex = 1;
				loadingHelper.showDialog("");
				pageIndex = 1;
				loadActions();
				break;
			case R.id.ll_gamestyle3:
				// 比赛中
				if (!tipOpen) {
					imageTip.setImageDrawable(getResources().getDrawable(R.drawable.tips1));
					imageTip.startAnimation(animTipHide);
					tipOpen = true;
				}
				if (tip1Open) {
					imageTip1.setImageDrawable(getResources().getDrawable(R.drawable.tips));
					imageTip1.startAnimation(animTipShow);
					tip1Open = false;
				} else {
					imageTip1.setImageDrawable(getResources().getDrawable(R.drawable.tips1));
					imageTip1.startAnimation(animTipHide);
					tip1Open = true;
				}
				textGameStyle3.setTextColor(getResources().getColor(R.color.tv_true));
				textGameStyle2.setTextColor(getResources().getColor(R.color.tv_false));
				textGameStyle1.setTextColor(getResources().getColor(R.color.tv_false));
				textGameStyle4.setTextColor(getResources().getColor(R.color.tv_false));
				textTeam1.setText("比赛中");
				layoutPanel1.setVisibility(View.GONE);
				
				panel1Collapsed = true;
				gameStyleIndex = 2;
				loadingHelper.showDialog("");
				pageIndex = 1;
				loadActions();
				break;
			case R.id.ll_gamestyle4:
				// 比赛结束
				if (!tipOpen) {
					imageTip.setImageDrawable(getResources().getDrawable(R.drawable.tips1));
					imageTip.startAnimation(animTipHide);
					tipOpen = true;
				}
				if (tip1Open) {
					imageTip1.setImageDrawable(getResources().getDrawable(R.drawable.tips));
					imageTip1.startAnimation(animTipShow);
					tip1Open = false;
				} else {
					imageTip1.setImageDrawable(getResources().getDrawable(R.drawable.tips1));
					imageTip1.startAnimation(animTipHide);
					tip1Open = true;
				}
				textGameStyle4.setTextColor(getResources().getColor(R.color.tv_true));
				textGameStyle2.setTextColor(getResources().getColor(R.color.tv_false));
				textGameStyle3.setTextColor(getResources().getColor(R.color.tv_false));
				textGameStyle1.setTextColor(getResources().getColor(R.color.tv_false));
				textTeam1.setText("比赛结束");
				layoutPanel1.setVisibility(View.GONE);
				
				panel1Collapsed = true;
				gameStyleIndex = 3;
				loadingHelper.showDialog("");
				pageIndex = 1;
				loadActions();
				break;
				
			// A tap on panel 2's container closes every panel, flipping imageTip as the tab 2
			// click does.
			case R.id.ll2:
				if (!tip1Open) {
					imageTip1.setImageDrawable(getResources().getDrawable(R.drawable.tips1));
					imageTip1.startAnimation(animTipHide);
					tip1Open = true;
				}
				if (tipOpen) {
					imageTip.setImageDrawable(getResources().getDrawable(R.drawable.tips));
					imageTip.startAnimation(animTipShow);
					tipOpen = false;
				} else {
					imageTip.setImageDrawable(getResources().getDrawable(R.drawable.tips1));
					imageTip.startAnimation(animTipHide);
					tipOpen = true;
				}
				layoutPanel3.setVisibility(View.GONE);
				layoutPanel2.setVisibility(View.GONE);
				layoutPanel1.setVisibility(View.GONE);
				
				panel1Collapsed = true;
				panel2Collapsed = true;
				panel3Collapsed = true;
				break;
			// The real-name options follow the same pattern as the status options, but drive tab
			// 2, panel 2, imageTip and smIndex.
			case R.id.ll_sm1:
				// 全部
				if (!tip1Open) {
					imageTip1.setImageDrawable(getResources().getDrawable(R.drawable.tips1));
					imageTip1.startAnimation(animTipHide);
					tip1Open = true;
				}
				if (tipOpen) {
					imageTip.setImageDrawable(getResources().getDrawable(R.drawable.tips));
					imageTip.startAnimation(animTipShow);
					tipOpen = false;
				} else {
					imageTip.setImageDrawable(getResources().getDrawable(R.drawable.tips1));
					imageTip.startAnimation(animTipHide);
					tipOpen = true;
				}
				
				textSm1.setTextColor(getResources().getColor(R.color.tv_true));
				textSm2.setTextColor(getResources().getColor(R.color.tv_false));
				textSm3.setTextColor(getResources().getColor(R.color.tv_false));
				textTeam2.setText("全部");
				layoutPanel2.setVisibility(View.GONE);
				
				panel2Collapsed = true;
				smIndex = 0;
				
				loadingHelper.showDialog("");
				pageIndex = 1;
				loadActions();
				break;
			case R.id.ll_sm2:
				// 实名赛
				if (!tip1Open) {
					imageTip1.setImageDrawable(getResources().getDrawable(R.drawable.tips1));
					imageTip1.startAnimation(animTipHide);
					tip1Open = true;
				}
				if (tipOpen) {
					imageTip.setImageDrawable(getResources().getDrawable(R.drawable.tips));
					imageTip.startAnimation(animTipShow);
					tipOpen = false;
				} else {
					imageTip.setImageDrawable(getResources().getDrawable(R.drawable.tips1));
					imageTip.startAnimation(animTipHide);
					tipOpen = true;
				}
				textSm2.setTextColor(getResources().getColor(R.color.tv_true));
				textSm1.setTextColor(getResources().getColor(R.color.tv_false));
				textSm3.setTextColor(getResources().getColor(R.color.tv_false));
				layoutPanel2.setVisibility(View.GONE);
				
				panel2Collapsed = true;
				
				textTeam2.setText("实名赛");
				smIndex = 1;
				loadingHelper.showDialog("");
				pageIndex = 1;
				loadActions();
				break;
			case R.id.ll_sm3:
				// 匿名赛
				if (!tip1Open) {
					imageTip1.setImageDrawable(getResources().getDrawable(R.drawable.tips1));
					imageTip1.startAnimation(animTipHide);
					tip1Open = true;
				}
				if (tipOpen) {
					imageTip.setImageDrawable(getResources().getDrawable(R.drawable.tips));
					imageTip.startAnimation(animTipShow);
					tipOpen = false;
				} else {
					imageTip.setImageDrawable(getResources().getDrawable(R.drawable.tips1));
					imageTip.startAnimation(animTipHide);
					tipOpen = true;
				}
				textSm3.setTextColor(getResources().getColor(R.color.tv_true));
				textSm2.setTextColor(getResources().getColor(R.color.tv_false));
				textSm1.setTextColor(getResources().getColor(R.color.tv_false));
				layoutPanel2.setVisibility(View.GONE);
				
				panel2Collapsed = true;
				
				textTeam2.setText("匿名赛");
				smIndex = 2;
				loadingHelper.showDialog("");
				pageIndex = 1;
				loadActions();
				break;
			// Panel 3's container only closes panels. No tip image is touched, which matches tab
			// 3.
			case R.id.ll3:
				layoutPanel3.setVisibility(View.GONE);
				layoutPanel2.setVisibility(View.GONE);
				layoutPanel1.setVisibility(View.GONE);
				
				panel1Collapsed = true;
				panel2Collapsed = true;
				panel3Collapsed = true;
				break;
			// The scoring options update tab 3's label and jifenIndex, close panel 3 and reload
			// from page 1. They leave both tip images unchanged.
			case R.id.ll_jifen1:
				textJifen1.setTextColor(getResources().getColor(R.color.tv_true));
				textJifen2.setTextColor(getResources().getColor(R.color.tv_false));
				textJifen3.setTextColor(getResources().getColor(R.color.tv_false));
				
				layoutPanel3.setVisibility(View.GONE);
				
				panel3Collapsed = true;
				
				
				textTeam3.setText("全部");
				jifenIndex = 0;
				loadingHelper.showDialog("");
				pageIndex = 1;
				loadActions();
				break;
			case R.id.ll_jifen2:
				textJifen2.setTextColor(getResources().getColor(R.color.tv_true));
				textJifen1.setTextColor(getResources().getColor(R.color.tv_false));
				textJifen3.setTextColor(getResources().getColor(R.color.tv_false));
				
				layoutPanel3.setVisibility(View.GONE);
				
				panel3Collapsed = true;
				
				
				textTeam3.setText("积分赛");
				jifenIndex = 1;
				loadingHelper.showDialog("");
				pageIndex = 1;
				loadActions();
				break;
			case R.id.ll_jifen3:
				textJifen3.setTextColor(getResources().getColor(R.color.tv_true));
				textJifen2.setTextColor(getResources().getColor(R.color.tv_false));
				textJifen1.setTextColor(getResources().getColor(R.color.tv_false));
				
				layoutPanel3.setVisibility(View.GONE);
				
				panel3Collapsed = true;
				
				textTeam3.setText("非积分赛");
				jifenIndex = 2;
				loadingHelper.showDialog("");
				pageIndex = 1;
				loadActions();
				break;
			default:
				break;
		}
		
	}
	
	/**
	 * The order in this method: the activity is registered with the application singleton, the
	 * layout is set, matchUrl is built from the stored city and coordinates, and the first request
	 * thread is started. Only after that does initViews look up the views and create the adapter
	 * and loading helper. An update check runs on every create.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registering here puts this activity under the same application instance whose exitApp
		// the double-back path calls.
		Application_ttd.getInstance().addActivity(this);
		
		setContentView(R.layout.call_action_go);
		
		app = Application_ttd.getInstance();
		matchUrl = AppConfig.baseUrl + "/match/Match.ashx?" + "m=" + "10" + "&cid="
				+ app.cityId
				+ "&lat=" + app.latitude
				+ "&lng="
				+ app.longitude;
		loadActions();
		initViews();
		AppUpdater.getInstance().checkUpdate();
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * Holds the last search keyword after spaces are stripped. It stays empty until a non-empty
	 * search is made.
	 */
	String searchKeyword = "";
	
	
	/**
	 * A tap while itemClickEnabled is false is ignored, so at most one detail load is started per
	 * enabled period. The position comes straight from the list view's callback.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (itemClickEnabled) {
			
			itemClickEnabled = false;
			loadingHelper.showDialog("加载中。。。");
			selectedPosition = position;
			loadItemDetail();
		}
	}
	
	/**
	 * 点击两次返回退出程序
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is the only key handled. All other keys go straight to the superclass.
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				
				long currentTime = System.currentTimeMillis();
				// Presses more than 2000 ms apart only show the hint, save the time and broadcast
				// "notifition", and the event is consumed. For example, presses at t and t+3000
				// both show the hint, while presses at t and t+1500 exit.
				if ((currentTime - lastBackTime) > (2 * 1000)) {
					Toast.makeText(ActionActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
					lastBackTime = currentTime;
					Intent notIntent = new Intent("notifition");
					sendBroadcast(notIntent);
					return true;
					
				} else {
					// On the exiting press the app-wide exit runs first, and a "logout" broadcast
					// is sent. The key then falls through to super.onKeyDown.
					Application_ttd.getInstance().exitApp();
					Intent notIntent = new Intent("logout");
					sendBroadcast(notIntent);
					
				}
				break;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	// 加载更多数据的标识
	int loadingMore = 0;
	/**
	 * These handlers are built at instance construction, each with this activity. uiHandler is
	 * public.
	 */
	Handler loadHandler = new ActionListHandler(ActionActivity.this);
	Handler refreshHandler = new ActionMessageHandler(ActionActivity.this);
	
	/**
	 * Arrow state flags, paired with the images: tipOpen belongs to imageTip and tip1Open belongs
	 * to imageTip1. Both start true, which matches the initial tips1 state set in the click
	 * handlers.
	 */
	private boolean tipOpen = true;
	
	private boolean tip1Open = true;
	
	public Handler uiHandler = new ActionResponseHandler(ActionActivity.this);
	
	/**
	 * 初始化时各面板预设状态为关闭状态
	 */
	private boolean panel1Collapsed = true;
	/**
	 * Together with panel1Collapsed, these must stay in step with the panels' visibility. Code
	 * that shows or hides a panel directly also needs to update its flag.
	 */
	private boolean panel2Collapsed = true;
	private boolean panel3Collapsed = true;
	
	
	
	/**
	 * Only calls through to the superclass.
	 */
	@Override
	protected void onStop() {
		
		super.onStop();
		
	}
	
	
	
	/**
	 * For the pull list view, hides the soft keyboard on touch. It returns true for every view, so
	 * the touch is reported as consumed wherever this listener is attached.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// 点空白处时，隐藏掉键盘
		switch (v.getId()) {
			case R.id.pullListView1:
				KeyboardUtil.hideKeyboard(ActionActivity.this, pullListView);
				break;
			default:
				break;
		}
		return true;
	}
	
	
	
	
	
}
