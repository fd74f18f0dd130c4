/*
 * Friend picker for doubles signup. The first page, index=0, loads with a dialog on create.
 * Pull-down refetches from index 0 and pull-up loads the next page; each also starts a delay task
 * on its own thread, and results go through the Handler fields. isRefreshing records which kind of
 * load is in progress. Item clicks go to ChooseFriendItemListener.
 */
package com.example.ydsport.activity.call;

import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.adapter.NearFriendAdapter;
import com.example.ydsport.bean.NbLstMsgDto;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.ProgressDialogHelper;
import com.example.ydsport.view.OnRefreshListener;
import com.example.ydsport.view.PullListView;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * 匿名赛双打选择搭档：好友列表，点击返回 partnerId 与 partnerName
 */
public class ActionUnRealNameSingUpChooseFriendListAct extends YDBaseActivity implements OnRefreshListener {
	List<NbLstMsgDto> friendList = new ArrayList<NbLstMsgDto>();
	PullListView friendListView;
	NearFriendAdapter friendAdapter;
	ProgressDialogHelper loadingDialog;
	/**
	 * True for a pull-down reload and false for loading more, as set at the start of onRefresh.
	 */
	boolean isRefreshing;
	Handler refreshHandler = new ChooseFriendRefreshHandler(this);
	Handler responseHandler = new ChooseFriendResponseHandler(this);
	Handler friendHandler = new FriendListHandler(this);
	// 好友列表（typeid=0）
	String friendUrl = AppConfig.baseUrl + "/User/UserHandle.ashx?m=30&typeid=0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.call_choose_friend);
		LinearLayout back = (LinearLayout) findViewById(R.id.commonListBak);
		back.setOnClickListener(new ChooseFriendCloseListener(this));
		loadingDialog = new ProgressDialogHelper(this);
		friendListView = (PullListView) findViewById(R.id.pullListView1);
		friendAdapter = new NearFriendAdapter(this, friendList);
		friendListView.setAdapter(friendAdapter);
		friendListView.setonRefreshListener(this);
		friendListView.setOnItemClickListener(new ChooseFriendItemListener(this));
		loadingDialog.showDialog("");
		// The first page starts at offset 0.
		new Thread(new ChooseFriendFetchTask(this, friendUrl + "&index=0")).start();
	}

	/** 好友接口返回用户数组 */
	public void parseFriends(String response) {
		try {
			// The response must be a top-level JSON array. Items are only appended, so friendList
			// must be cleared before a full reload, or the friends appear twice.
			JSONArray array = new JSONArray(response);
			for (int i = 0; i < array.length(); i++) {
				friendList.add(new NbLstMsgDto(array.getJSONObject(i)));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onRefresh(boolean isRefresh) {
		isRefreshing = isRefresh;
		// Pull-down asks for index 0 again; pull-up lets FriendPageTask use the current list size
		// as the offset.
		if (isRefresh) {
			new Thread(new ChooseFriendFetchTask(this, friendUrl + "&index=0")).start();
			new Thread(new ChooseFriendDelayRefreshTask(this)).start();
		} else {
			new Thread(new FriendPageTask(this)).start();
			new Thread(new ChooseFriendDelayTask(this)).start();
		}
	}
}
