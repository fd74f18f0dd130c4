/*
 * Shows the user's contacts in a two-page ViewPager: page 0 holds a pull-to-refresh list filled
 * from the m=30 user endpoint, and page 1 holds a second list that loads only when that page is
 * selected. Clicking a tab points requestUrl at a typeid variant, resets paging and requests
 * offset 0, while pulling down or up on page 0 calls requestFriendPage with offsets that step by
 * 10. Each network call runs on a new Thread whose task object holds this activity. The Handler
 * fields are built with this activity when the instance is constructed, before onCreate runs. A
 * popup menu, a search box scoped to the current requestUrl, a sync action and a press-back-twice
 * exit complete the screen.
 */
package com.example.ydsport.activity.nearby;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.adapter.NearFriendAdapter2;
import com.example.ydsport.adapter.NearbyListAdapter;
import com.example.ydsport.bean.FunItem;
import com.example.ydsport.bean.NbLstMsgDto;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.KeyboardUtil;
import com.example.ydsport.utils.ProgressDialogHelper;
import com.example.ydsport.view.OnRefreshListener;
import com.example.ydsport.view.PullListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 附近好友
 */
public class NearByMyFriend extends YDBaseActivity implements OnPageChangeListener,OnClickListener,OnRefreshListener{
	/**
	 * Starts with no typeid filter; the four tab clicks in onClick replace it, and both paging and
	 * search append their parameters to whatever value it holds at that moment.
	 */
	String requestUrl = AppConfig.baseUrl+"/User/UserHandle.ashx?m=30";
	ViewPager viewPager;
	private View pageFriendView;
	private View pageListView;
	List<View> pageViews;
	private LinearLayout phoneLayout,emailLayout,pageZeroIndicator,pageOneIndicator,rivalTabLayout,partnerTabLayout,teammateTabLayout;
	LinearLayout allLayout;
	private TextView phoneTab, emailTab,syncText,friendTab,partnerTab,teammateTab;
	private ImageButton searchButton;
	private LinearLayout friendTabLayout;
	private WindowManager windowManager;
	private Display display;
	private LinearLayout backLayout;
	private LinearLayout addFriendLayout;
	TextView titleText;
	ProgressDialogHelper loadingHelper;
	/**
	 * Each tab click sets this to true.
	 */
	boolean needReload = true;
	List<NbLstMsgDto> phoneFriendList;
	NearFriendAdapter2 phoneFriendAdapter;
	PullListView phoneListView;
	Activity activity;
	String userAccount;
	String userToken;
	/**
	 * True while the latest page-0 request is a pull-down or tab refresh from offset 0, false
	 * while it is a load-more request.
	 */
	boolean isRefreshing = true;
	private EditText searchInput;
	
	/**
	 * When false, a pull-up sends the same pageIndex again instead of moving to the next block.
	 */
	private boolean canLoadMore = true;
	/**
	 * Offset of the next page request; it moves in steps of 10, so the third page is requested
	 * with "&index=20".
	 */
	int pageIndex = 0;
	
	int listPage = 0;
	private boolean firstLoad = true;
	
	private LinearLayout addButtonLayout;
	
	PopupWindow popupWindow;

	public void initViews() {
		friendTab = (TextView) findViewById(R.id.tv_hy);
		partnerTab = (TextView) findViewById(R.id.tv_ds);
		teammateTab = (TextView) findViewById(R.id.tv_dd);
		tvDy = (TextView) findViewById(R.id.tv_dy);
		allLayout = (LinearLayout) findViewById(R.id.llall);
		friendTabLayout = (LinearLayout) findViewById(R.id.ll_hy);
		rivalTabLayout = (LinearLayout) findViewById(R.id.ll_ds);
		partnerTabLayout = (LinearLayout) findViewById(R.id.ll_dd);
		teammateTabLayout = (LinearLayout) findViewById(R.id.ll_dy);
		friendTabLayout.setOnClickListener(this);
		rivalTabLayout.setOnClickListener(this);
		partnerTabLayout.setOnClickListener(this);
		teammateTabLayout.setOnClickListener(this);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		pageViews = new ArrayList<View>();
		pageFriendView = LayoutInflater.from(this).inflate(R.layout.near_friend_view1, null);
		pageListView = LayoutInflater.from(this).inflate(R.layout.nearby_main_list, null);
		// The order here fixes the page indexes: the friend view is page 0 and the list view is
		// page 1, which is what onPageSelected tests for.
		pageViews.add(pageFriendView);
		pageViews.add(pageListView);
		viewPager.setAdapter(new FriendPagerAdapter(this));
		viewPager.setOnPageChangeListener(this);
		phoneLayout = (LinearLayout) findViewById(R.id.linearPhone);
		emailLayout = (LinearLayout) findViewById(R.id.linearEmail);
		pageZeroIndicator = (LinearLayout) findViewById(R.id.l1);
		pageOneIndicator = (LinearLayout) findViewById(R.id.l2);
		phoneTab = (TextView) findViewById(R.id.tv_phone);
		emailTab = (TextView) findViewById(R.id.tv_email);
		windowManager = this.getWindowManager();
        display = windowManager.getDefaultDisplay();
        backLayout = (LinearLayout) findViewById(R.id.commonListBak);
        backLayout.setOnClickListener(new FinishClickListener(this));
        addFriendLayout = (LinearLayout) findViewById(R.id.ll_addFriend);
        addFriendLayout.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.commonListTitle);
		titleText.setOnClickListener(this);
		loadingHelper = new ProgressDialogHelper(this);
		
		// Looked up in the inflated page view rather than the activity, because this view lives
		// inside the pager page.
		syncText = (TextView) pageFriendView.findViewById(R.id.linear_tongbu);
		syncText.setOnClickListener(this);
		
		addButtonLayout = (LinearLayout) findViewById(R.id.iv_near_add);
		addButtonLayout.setOnClickListener(this);
		
		searchInput = (EditText) findViewById(R.id.et_call_input);
		searchInput.addTextChangedListener(new SearchTextWatcher(this));
		searchButton = (ImageButton) findViewById(R.id.ib_call_search);
		searchButton.setOnClickListener(this);
		
		// Both this list and the one in initListView use the id pullListView1, but each is found
		// inside its own inflated page, so they are two separate widgets.
		phoneListView = (PullListView) pageFriendView.findViewById(R.id.pullListView1);
		phoneFriendList = new ArrayList<NbLstMsgDto>();
		
		phoneFriendAdapter = new NearFriendAdapter2(this, phoneFriendList);
		phoneListView.setAdapter(phoneFriendAdapter);
		phoneListView.setOnItemClickListener(new FriendItemClickListener(this));
		phoneListView.setonRefreshListener(this);
		phoneLayout.setOnClickListener(new ToggleVisibilityListener(this));
		emailLayout.setOnClickListener(new ShowListClickListener(this));
		// Must run before initListView, which reads listNbLstMsgDto and activity as set by
		// initData.
		initData();
		
		initListView();
	}
	 
	/**
	 * Like the other Handler fields, built at construction time with this activity, so it already
	 * exists before onCreate starts any background task.
	 */
	Handler talkHandler = new FriendListHandler(this);
	
	Handler listHandler = new FriendRefreshHandler(this);
	
	// 附近列表数据容器
	ArrayList<NbLstMsgDto> listNbLstMsgDto;
	NearbyListAdapter friendAdapter;
	private ArrayList<FunItem> funItems;
	private TextView tvDy;

	PullListView listView;
	/**
	 * 获取好友列表
	 */
	void loadFriendList(boolean isRefresh) {
		// A refresh restarts the page-1 list at page 0; without the flag, the request continues
		// from the current listPage.
		if (isRefresh)
			listPage = 0;
		// 开启线程去获取服务器端的数据
		new Thread(new FriendListRequest(this, isRefresh)).start();
	}
	
	private void initData(){
		listNbLstMsgDto = new ArrayList<NbLstMsgDto>();
		activity = this;
		userAccount = Application_ttd.getInstance().latitude;
		userToken = Application_ttd.getInstance().longitude;
	}
	
	private void initListView(){
		// Fills page 1 of the pager; its pull-refresh goes to a separate listener, not to this
		// activity's onRefresh.
		listView = (PullListView) pageListView.findViewById(R.id.pullListView1);
		listView.setOnItemClickListener(new ItemOpenListener(this));
		listView.setonRefreshListener(new TabToggleListener(this));
		friendAdapter = new NearbyListAdapter(activity);
		friendAdapter.setItems(listNbLstMsgDto);
		listView.setAdapter(friendAdapter);
	}
	
	/**
	 * Builds four menu entries, one per relation type, each paired with a selector object that
	 * holds this activity.
	 */
	private void initFunItems(){
		funItems = new ArrayList<FunItem>();
		FunItem friendFunItem = new FunItem("我的好友",new FriendsTabSelector(this));
		funItems.add(friendFunItem);
		FunItem contactFunItem = new FunItem("我的对手",new OpponentTabSelector(this));
		funItems.add(contactFunItem);
		FunItem extFunItem = new FunItem("我的搭档",new PartnerTabSelector(this));
		funItems.add(extFunItem);
		FunItem teammateFunItem = new FunItem("我的队友",new TeammateTabSelector(this));
		funItems.add(teammateFunItem);
	}

	@Override
	public void onPageSelected(int pageCode) {
		if (pageCode == 0) {
			// Page 0 only switches the indicator and the tab colours; it does not reload its list.
			pageZeroIndicator.setVisibility(View.VISIBLE);
			pageOneIndicator.setVisibility(View.GONE);
			phoneTab.setTextColor(getResources().getColor(R.color.color_333333));
			emailTab.setTextColor(getResources().getColor(R.color.tv_false));
		}
		else {
			// Selecting page 1 reloads its list from the start on every visit, showing the loading
			// dialog first.
			allLayout.setVisibility(View.GONE);
			pageOneIndicator.setVisibility(View.VISIBLE);
			pageZeroIndicator.setVisibility(View.GONE);
			emailTab.setTextColor(getResources().getColor(R.color.color_333333));
			phoneTab.setTextColor(getResources().getColor(R.color.tv_false));
			loadingHelper.showDialog("");
			loadFriendList(true);
		}
	}
	
		/**
		 * Appends one NbLstMsgDto per array element to phoneFriendList without clearing it first;
		 * if parsing fails partway, the entries added before the failure stay in the list.
		 */
		public void parseFriends(String jsonStr) {
			try {
				JSONArray jsonArr = new JSONArray(jsonStr);
				for(int i=0;i<jsonArr.length();i++)
				{
					JSONObject jsonObj = jsonArr.getJSONObject(i);
					NbLstMsgDto nbLstMsgDto = new NbLstMsgDto(jsonObj);
					phoneFriendList.add(nbLstMsgDto);
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		/*
		 * 通过http分页获取好友列表数据
		 */
		public void requestFriendPage(String url,int page,boolean isRefresh)
		{
			// The page offset is passed to the server as "&index="; for example, with no tab
			// chosen and page 10, the URL ends in "m=30&index=10".
			String urlStr = url+"&index="+page;
			Thread thread = new Thread(new UrlFetchTask(this, urlStr));
			thread.start();
		}
		
		public void searchFriends(String url,String key)
		{
			// Uri.encode escapes the raw key, so "a b" is sent as "a%20b"; because url is the
			// current requestUrl, the search keeps the typeid of the selected tab.
			String urlStr = url+"&key_words="+Uri.encode(key);
			Thread thread = new Thread(new UrlFetchSecondaryTask(this, urlStr));
			thread.start();
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
			
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
			
		}

		@Override
		public void onRefresh(boolean pullDown) {
			// Closes the add menu first so it does not stay open over a list that is reloading.
			if (popupWindow != null&&popupWindow.isShowing())
			{
				popupWindow.dismiss();
			}
				// pullDown true means reload from offset 0; false means load the next block of 10
				// after the current pageIndex.
				if (pullDown)
				{
					isRefreshing = true;

					loadingHelper.showDialog("");
					requestFriendPage(requestUrl,0,true);

					// Reset after the request is sent; the request itself already uses a literal
					// 0.
					pageIndex = 0;
 					// Each refresh also starts a separate background task, DelayedTimeoutTask,
 					// alongside the request.
 					new Thread(new DelayedTimeoutTask(this)).start();

				}
				else
				{
					isRefreshing = false;

					// Example: from pageIndex 10 with canLoadMore true, the next pull-up requests
					// index 20.
					if (canLoadMore)
					{
						pageIndex += 10;
					}
					else
					{
						pageIndex = pageIndex;
					}

					loadingHelper.showDialog("");
                    requestFriendPage(requestUrl,pageIndex,true);
					new Thread(new DelayedTimeoutRetryTask(this)).start();
				}
		}
		
		/**
		 * 创建PopupWindow菜单
		 */
		public void showPopupMenu() {
			// 加载弹出框的布局
			View contentView = getLayoutInflater().inflate(R.layout.nearby_custom_pop_item, null, false);
			LinearLayout ll = (LinearLayout) contentView.findViewById(R.id.ll);
		    // measure(0, 0) passes an UNSPECIFIED spec, so the layout reports its natural height,
		    // which then sizes the popup.
		    ll.measure(0, 0);
			// The popup is as wide as the whole screen and as tall as its content.
			popupWindow = new PopupWindow(contentView, display.getWidth(), ll.getMeasuredHeight());
			// 设置动画播放样式
			popupWindow.setAnimationStyle(R.style.AnimationFade);

			// Touches on the popup's content go to PopupDismissListener, which holds this
			// activity.
			contentView.setOnTouchListener(new PopupDismissListener(this));
			LinearLayout friend = (LinearLayout) contentView.findViewById(R.id.ll_friend);
			LinearLayout opponent = (LinearLayout) contentView.findViewById(R.id.ll_rival);
			LinearLayout teammate = (LinearLayout) contentView.findViewById(R.id.ll_teammate);
			LinearLayout partner = (LinearLayout) contentView.findViewById(R.id.ll_cooperate);
			// The four menu rows each get their own listener object holding this activity.
			friend.setOnClickListener(new FriendsMenuClickListener(this));
			opponent.setOnClickListener(new OpponentMenuClickListener(this));
			teammate.setOnClickListener(new TeammateMenuClickListener(this));
			partner.setOnClickListener(new PartnerMenuClickListener(this));
		}
		public void syncMatch(String url){
			Thread t = new Thread(new UrlFetchTertiaryTask(this, url));
			t.start();
		}
		private long lastBackPressTime = 0;

		@Override
		public void onBackPressed() {
			long backPressTime = System.currentTimeMillis();
			// Exit needs two presses within 2000 ms: a press at 10000 ms shows the toast and
			// stores 10000, and a press at 11500 ms (1500 ms later) exits. The first press always
			// shows the toast, since lastBackPressTime starts at 0.
			if (backPressTime - lastBackPressTime > 2000) {
				Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
				lastBackPressTime = backPressTime;
				// The first press also broadcasts the "notifition" action.
				Intent nofition = new Intent("notifition");
				this.sendBroadcast(nofition);
			} else {
				// The second press calls exitApp on the shared Application_ttd instance and then
				// broadcasts "logout".
				Application_ttd.getInstance().exitApp();
				sendBroadcast(new Intent("logout"));
			}
		}
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_near_add:
			// The add button toggles the menu: a second click closes it instead of building a new
			// one.
			if (popupWindow != null &&popupWindow.isShowing())
			{
				popupWindow.dismiss();
			}
			else
			{
				showPopupMenu();
				
				// Must follow showPopupMenu, because that call is what assigns popupWindow.
				popupWindow.showAsDropDown(view, 0, 0);
				
			}
			break;
		case R.id.ll_hy:
			needReload = true;
			// The four tab cases differ only in typeid, title, tab label and highlighted tab:
			// ll_hy uses 0, ll_ds 1, ll_dd 3 and ll_dy 2.
			requestUrl = AppConfig.baseUrl+"/user/userhandle.ashx?m=30"+"&typeid=0";
			pageIndex = 0;
			isRefreshing = true;

			loadingHelper.showDialog("");
			requestFriendPage(requestUrl,0,true);

			titleText.setText("我的好友");
			// Hides allLayout, just as selecting page 1 does.
			allLayout.setVisibility(View.GONE);
			phoneTab.setText("好友(好友)");
			friendTab.setTextColor(getResources().getColor(R.color.tv_true));
			teammateTab.setTextColor(getResources().getColor(R.color.tv_false));
			partnerTab.setTextColor(getResources().getColor(R.color.tv_false));
			tvDy.setTextColor(getResources().getColor(R.color.tv_false));
			break;
		case R.id.ll_ds:
			needReload = true;

			requestUrl = AppConfig.baseUrl+"/user/userhandle.ashx?m=30"+"&typeid=1";
			pageIndex = 0;
			isRefreshing = true;

			loadingHelper.showDialog("");
            requestFriendPage(requestUrl,0,true);

			titleText.setText("我的对手");
			allLayout.setVisibility(View.GONE);
			phoneTab.setText("好友(对手)");
			friendTab.setTextColor(getResources().getColor(R.color.tv_false));
			teammateTab.setTextColor(getResources().getColor(R.color.tv_false));
			partnerTab.setTextColor(getResources().getColor(R.color.tv_true));
			tvDy.setTextColor(getResources().getColor(R.color.tv_false));
			break;
		case R.id.ll_dd:
			needReload = true;

			requestUrl = AppConfig.baseUrl+"/user/userhandle.ashx?m=30"+"&typeid=3";
			pageIndex = 0;
			isRefreshing = true;

			loadingHelper.showDialog("");
            requestFriendPage(requestUrl,0,true);
			titleText.setText("我的搭档");
			phoneTab.setText("好友(搭档)");
			teammateTab.setTextColor(getResources().getColor(R.color.tv_true));
			friendTab.setTextColor(getResources().getColor(R.color.tv_false));
			partnerTab.setTextColor(getResources().getColor(R.color.tv_false));
			tvDy.setTextColor(getResources().getColor(R.color.tv_false));
			allLayout.setVisibility(View.GONE);
			break;
		case R.id.ll_dy:
			needReload = true;

			requestUrl = AppConfig.baseUrl+"/user/userhandle.ashx?m=30"+"&typeid=2";
			pageIndex = 0;
			isRefreshing = true;

			loadingHelper.showDialog("");
            requestFriendPage(requestUrl,0,true);
			titleText.setText("我的队友");
			
			allLayout.setVisibility(View.GONE);
			phoneTab.setText("好友(队友)");
			tvDy.setTextColor(getResources().getColor(R.color.tv_true));
			teammateTab.setTextColor(getResources().getColor(R.color.tv_false));
			partnerTab.setTextColor(getResources().getColor(R.color.tv_false));
			friendTab.setTextColor(getResources().getColor(R.color.tv_false));
			break;
		case R.id.ll_addFriend:
			Intent intent = new Intent(this,NearbyMainActivity.class);
			this.startActivity(intent);
			break;
		// Tapping the title opens the grouped friend screen.
		case R.id.commonListTitle:
			startActivity(new Intent(this, NearByMyRealFriend.class));
			break;
		case R.id.linear_tongbu:
			if (popupWindow != null &&popupWindow.isShowing())
			{
				popupWindow.dismiss();
			}
			// The sync call goes to the Match endpoint, not the user endpoint, and it does not
			// change requestUrl.
			loadingHelper.showDialog("正在同步中。。。");
			syncMatch(AppConfig.baseUrl + "/Match/Match.ashx?m=28");
			break;
		case R.id.ib_call_search:
			KeyboardUtil.hideKeyboard(this, searchButton);
			// Spaces are removed only for this emptiness check, so an input made only of spaces is
			// rejected; the text sent to searchFriends keeps its spaces.
			if (searchInput.getText().toString().replaceAll(" ", "").equals("")||searchInput.getText().toString().replaceAll(" ", "")==null)
			{
				Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_LONG).show();
			}
			else
			{
				loadingHelper.showDialog("");
				searchFriends(requestUrl,searchInput.getText().toString());
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers this activity with the shared application object before the layout is built.
		Application_ttd.getInstance().addActivity(this);
		setContentView(R.layout.near_friend);
		// initViews must run first, because it creates loadingHelper and the lists that the first
		// request fills.
		initViews();
		
		initFunItems();
		
		loadingHelper.showDialog("");
		// The first load uses the starting requestUrl, which has no typeid, from offset 0.
		requestFriendPage(requestUrl,0,true);
	}
	Handler refreshHandler = new ListUpdateHandler(this);
	
	Handler syncHandler = new ResponseHandler(this);

	Handler searchHandler = new FriendSyncHandler(this);

}
