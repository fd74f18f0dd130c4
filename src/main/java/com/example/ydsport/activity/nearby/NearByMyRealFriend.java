/*
 * Shows the user's friends grouped under server-defined group names in an ExpandableListView.
 * onCreate builds the views, shows the loading dialog and fetches the m=28 user endpoint on a new
 * Thread. parseGroups turns each JSON group (GroupId, GroupName, lstRtUser) into a NearByDto
 * holding its NbLstMsgDto members, and appends it to nearbyGroups, the same list the adapter was
 * given. Tapping a member opens a chat screen for that person. The sync button calls the Match
 * endpoint on another thread.
 */
package com.example.ydsport.activity.nearby;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;
import android.widget.ExpandableListView.OnGroupClickListener;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.adapter.NearbyExpandableAdapter;
import com.example.ydsport.bean.NbLstMsgDto;
import com.example.ydsport.bean.NearByDto;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.LogUtils;
import com.example.ydsport.utils.ProgressDialogHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NearByMyRealFriend extends YDBaseActivity implements OnClickListener,OnChildClickListener,OnGroupClickListener{

	private ExpandableListView expandableList;
	private ImageView addButton;
	private TextView syncButton;
	
	/**
	 * This list is shared with groupAdapter; parseGroups appends to it directly rather than
	 * handing the adapter a new list.
	 */
	List<NearByDto> nearbyGroups;
	NearbyExpandableAdapter groupAdapter;
	ProgressDialogHelper loadingHelper;
	
	private void initViews(){
		loadingHelper = new ProgressDialogHelper(this);
		nearbyGroups = new ArrayList<NearByDto>();
		addButton = (ImageView) findViewById(R.id.iv_near_add);
		addButton.setOnClickListener(this);
		
		syncButton = (TextView) findViewById(R.id.linear_tongbu);
		syncButton.setOnClickListener(this);
		
		expandableList = (ExpandableListView) findViewById(R.id.expandableListView);
		// Clearing the divider removes the lines between rows.
		expandableList.setDivider(null);
		expandableList.setOnGroupClickListener(this);
		expandableList.setOnChildClickListener(this);
		
		groupAdapter = new NearbyExpandableAdapter(this,nearbyGroups);
		expandableList.setAdapter(groupAdapter);
	}
	
	String requestUrl = AppConfig.baseUrl +"/User/UserHandle.ashx?m=28";
	
	public void fetchGroups(String url){
		Thread t = new Thread(new RealFriendFetchTask(this, url));
		t.start();
	}
	
	public void parseGroups(String jsonStr){
		// A null or empty reply is treated as a network error: a toast is shown and no groups are
		// added.
		if (jsonStr == null||jsonStr.equals("")) {
			Toast.makeText(this, "网络异常", Toast.LENGTH_LONG).show();
			return;
		}
		try {
			// Uses getInt, getString and getJSONArray, so a group missing any of the three keys
			// throws and ends the loop. Groups added before that point stay in the list.
			JSONArray jsonA = new JSONArray(jsonStr);
			LogUtils.printDebug("------------jsonA leng------------"+jsonA.length());
			for(int i=0;i<jsonA.length();i++){
				JSONObject jo = jsonA.getJSONObject(i);
				NearByDto nbDto = new NearByDto();
				nbDto.setListNbLstMsgDto(new ArrayList<NbLstMsgDto>());
				nbDto.setGroupId(jo.getInt("GroupId"));
				nbDto.setGroupName(jo.getString("GroupName"));
				JSONArray sjArr = jo.getJSONArray("lstRtUser");
				for(int j=0;j<sjArr.length();j++){
					JSONObject temp = sjArr.getJSONObject(j);
					NbLstMsgDto userDto = new NbLstMsgDto(temp);
					nbDto.getListNbLstMsgDto().add(userDto);
				}
				nearbyGroups.add(nbDto);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// Shows a Toast, so this method is expected to run on the main thread.
			Toast.makeText(this, "网络异常", Toast.LENGTH_LONG).show();
		}
	}
	
	Handler groupHandler = new RealFriendListHandler(this);
	
	public void syncMatch(String url) {
		Thread t = new Thread(new RealFriendLoadTask(this, url));
		t.start();
	}
	
	Handler messageHandler = new RealFriendSyncHandler(this);
	
	@Override
	public boolean onChildClick(ExpandableListView arg0, View view, int groupPos, int childPos,
			long arg4) {
		// Stores the chosen member's avatar URL on the shared application object before the chat
		// screen opens; groupPos and childPos index straight into nearbyGroups.
		Application_ttd.getInstance().chatUserLogo = nearbyGroups.get(groupPos).getListNbLstMsgDto().get(childPos).getHeaderUrl();
		Intent intent = new Intent(this,NearbyTalk.class);
		Bundle bundle = new Bundle();
		bundle.putString("name", nearbyGroups.get(groupPos).getListNbLstMsgDto().get(childPos).getName());
		// The numeric id is turned into a String with +"", so the receiving screen reads all three
		// extras as strings.
		bundle.putString("id", nearbyGroups.get(groupPos).getListNbLstMsgDto().get(childPos).getId()+"");
		bundle.putString("logo", nearbyGroups.get(groupPos).getListNbLstMsgDto().get(childPos).getHeaderUrl());
		intent.putExtras(bundle);
		startActivity(intent);
		// Returning true marks the child click as handled.
		return true;
	}

	@Override
	public boolean onGroupClick(ExpandableListView arg0, View arg1, int arg2, long arg3) {
		// Returning false lets the list apply its default expand and collapse on group taps.
		return false;
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.iv_near_add:
			Intent intent = new Intent(this,NearbyMainActivity.class);
			this.startActivity(intent);
			break;
		case R.id.linear_tongbu:
			loadingHelper.showDialog("正在同步中。。。");
			syncMatch(AppConfig.baseUrl + "/Match/Match.ashx?m=28");
			break;
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Application_ttd.getInstance().addActivity(this);
		setContentView(R.layout.near_real_friend);
		initViews();
		loadingHelper.showDialog("");
		// Shows the dialog before the background fetch starts.
		fetchGroups(requestUrl);
	}
}
