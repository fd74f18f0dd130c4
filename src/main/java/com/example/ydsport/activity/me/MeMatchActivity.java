/*
 * Lists the user's matches page by page. onCreate binds the list and its adapter, then requests
 * page 1 on a worker thread. A downward refresh goes back to page 1 and pulling up requests the
 * next page. parseMatches appends each entry of the reply's Content array to the list the adapter
 * shows.
 */
package com.example.ydsport.activity.me;

import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.adapter.MatchAdapter2;
import com.example.ydsport.bean.MeMatchDto;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.view.OnRefreshListener;
import com.example.ydsport.view.PullListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的比赛
 *
 */
public class MeMatchActivity extends YDBaseActivity implements OnRefreshListener {

	 PullListView listView;
	
	 List<MeMatchDto> matches;
	 MatchAdapter2 adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Application_ttd.getInstance().addActivity(this);
		setContentView(R.layout.me_match);
		initViews();
		// initViews must run first because parseMatches appends to the matches list that initViews
		// creates.
		loadMatchList(1);//第一次加载界面数据
	}
	
	private void initViews() {
		((LinearLayout) findViewById(R.id.commonListBak)).setOnClickListener(new BackClickListener(this));
		matches=new ArrayList<MeMatchDto>();
		listView=(PullListView)findViewById(R.id.pullListView1);
		adapter=new MatchAdapter2(this, matches);
		listView.setAdapter(adapter);
		listView.setonRefreshListener(this);
		listView.setOnItemClickListener(new MatchItemClickListener(this));
	}

	Handler matchHandler=new MatchHandler(this);
	
	public void loadMatchList(int pageIndex) {
		// Example: a pageIndex of 3 gives baseUrl + "/Match/MatchLite.ashx?m=2&startindex=3".
		String loadingMatchUrl=AppConfig.baseUrl+"/Match/MatchLite.ashx?m=2"+"&startindex="+pageIndex;
		new Thread(new LoadMatchThread(this, loadingMatchUrl)).start();
	}

	public void parseMatches(String json) {
		try {
			JSONObject jsonObject=new JSONObject(json);
			JSONArray jsonArray=jsonObject.getJSONArray("Content");
			// A missing key or a value of the wrong type throws JSONException, which ends the
			// loop; any matches parsed before that point stay in the list.
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject subJsonObject=jsonArray.getJSONObject(i);
				MeMatchDto match=new MeMatchDto();
				match.setId(subJsonObject.getString("Id"));
				match.setLogoUrl(subJsonObject.getString("LogoUrl"));
				match.setName(subJsonObject.getString("Name"));
				match.setMatchDate(subJsonObject.getString("MatchDate"));
				match.setIsRealName(subJsonObject.getInt("IsRealName"));
				match.setStatusName(subJsonObject.getString("StatusName"));
				matches.add(match);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * This field tracks the last page requested; loadMatchList takes the page as an argument and
	 * does not read this field.
	 */
	int pageIndex = 1;
	Handler moreHandler=new MoreHandler(this);
	@Override
	public void onRefresh(boolean isDownRefresh) {
		if (isDownRefresh) {
			/*刷新数据*/
			pageIndex = 1;
			loadMatchList(1);
			new Thread(new RefreshThread(this)).start();
		}else {
			/*加载更多*/
			pageIndex ++;
			loadMatchList(pageIndex);
			new Thread(new LoadMoreThread(this)).start();
		}
	}
}
