/*
 * Lists nearby users in a pull-to-refresh list. onCreate runs initData, initViews and then a first
 * fetch; fetchFriends starts LoadUsersTask on a new thread, and refreshHandler is built here on
 * the activity's thread. friends is the list the adapter shows.
 */
package com.example.ydsport.activity.nearby;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.adapter.NearbyListAdapter;
import com.example.ydsport.bean.NbLstMsgDto;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.view.PullListView;

import java.util.ArrayList;

public class NearbyMainActivity extends YDBaseActivity {
	private LinearLayout backLayout;
	PullListView listView;
	NearbyListAdapter adapter;
	ArrayList<NbLstMsgDto> friends;
	String userId;
	String token;
	int pageIndex = 0;
	Activity context;
	private boolean firstLoad = true;
	Handler refreshHandler = new NearbyListHandler(this);

	private void loadData() {
		initData();
		initViews();
		fetchFriends(true);
	}

	/**
	 * A loading call resets pageIndex to 0 before the task starts; otherwise the current pageIndex
	 * is kept.
	 */
	final void fetchFriends(boolean loading) {
		if (loading)
			pageIndex = 0;
		new Thread(new LoadUsersTask(this, loading)).start();
	}

	private void initData() {
		// initData must run before initViews, which hands this list to the adapter.
		this.friends = new ArrayList<NbLstMsgDto>();
		this.context = this;
		this.userId = Application_ttd.getInstance().userId;
		// token takes the application singleton's longitude field.
		this.token = Application_ttd.getInstance().longitude;
	}

	private void initViews() {
		this.backLayout = ((LinearLayout) findViewById(R.id.commonListBak));
		this.backLayout.setOnClickListener(new BackClickListener(this));
		this.listView = ((PullListView) findViewById(R.id.pullListView1));
		this.listView.setOnItemClickListener(new ItemOpenClickListener(this));
		this.listView.setonRefreshListener(new RefreshListener(this));
		this.adapter = new NearbyListAdapter(this.context);
		this.adapter.setItems(this.friends);
		this.listView.setAdapter(this.adapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Application_ttd.getInstance().addActivity(this);
		setContentView(R.layout.nearby_main_list);
		loadData();
	}
}
