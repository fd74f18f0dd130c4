/*
 * Shows a player's results in one match, grouped by event. onCreate reads the "score" extra,
 * builds the request URL from its id and starts ScoreDetailRequest and PidRequest on two threads,
 * with no order between them. DetailAdapter draws from its own list set through setData, while
 * child clicks index into details, so both must hold the same data. A child click opens
 * MyScoreEveryRoundInfoAct with that game's scores.
 */
package com.example.ydsport.activity.me;

import java.util.ArrayList;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.bean.MyScoreDetailDto;
import com.example.ydsport.bean.MyScoreListDto;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.RollProgressDialog;

/**
 * 一场比赛中我的各轮成绩（按项目分组），可分享成绩页
 */
public class MyScoreDetailAct extends YDBaseActivity {
	Context context;
	Handler handler = new ScoreDetailHandler(this);
	String requestUrl;
	Dialog progressDialog;
	ArrayList<MyScoreDetailDto> details = new ArrayList<MyScoreDetailDto>();
	DetailAdapter adapter = new DetailAdapter();
	ExpandableListView listView;
	int pid;
	String webUrl;
	View shareButton;
	MyScoreListDto detail;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.me2_score_detail);
		context = this;
		// The "score" extra must be present, because its id and name are read right away.
		detail = (MyScoreListDto) getIntent().getSerializableExtra("score");
		requestUrl = AppConfig.baseUrl + "/Match/Match2016.ashx?m=6&match_id=" + detail.getId();
		((TextView) findViewById(R.id.commonListTitle)).setText(detail.getName());
		findViewById(R.id.commonListBak).setOnClickListener(new ScoreDetailFinishListener(this));
		findViewById(R.id.iv_icon).setOnClickListener(new ActionWebOpenListener(this));
		shareButton = findViewById(R.id.bt_share);
		listView = (ExpandableListView) findViewById(R.id.listView);
		listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int group, int child, long id) {
				Intent intent = new Intent(context, MyScoreEveryRoundInfoAct.class);
				// Passes the score strings under "scores", the key MyScoreEveryRoundInfoAct reads.
				intent.putStringArrayListExtra("scores", details.get(group).getMyScoreDetailInfoDtos().get(child).getScoreList());
				startActivity(intent);
				// Returning true marks the click as handled.
				return true;
			}
		});
		progressDialog = new RollProgressDialog(this);
		// Shown before the threads start, so it covers both requests.
		progressDialog.show();
		new Thread(new ScoreDetailRequest(this)).start();
		new Thread(new PidRequest(this)).start();
	}

	/**
	 * 分组为项目，子项为该项目的每一场
	 */
	class DetailAdapter extends BaseExpandableListAdapter {
		private ArrayList<MyScoreDetailDto> data = new ArrayList<MyScoreDetailDto>();

		void setData(ArrayList<MyScoreDetailDto> data) {
			// Keeps the given list itself, so later changes to it show once the adapter is
			// notified.
			this.data = data;
		}

		/**
		 * Builds a new padded TextView on every call, so row views are never reused from
		 * convertView.
		 */
		private TextView text(String s) {
			TextView view = new TextView(context);
			view.setPadding(40, 10, 10, 10);
			view.setText(s);
			return view;
		}

		@Override
		public int getGroupCount() {
			return data.size();
		}

		@Override
		public int getChildrenCount(int group) {
			return data.get(group).getMyScoreDetailInfoDtos().size();
		}

		@Override
		public Object getGroup(int group) {
			return data.get(group);
		}

		@Override
		public Object getChild(int group, int child) {
			return data.get(group).getMyScoreDetailInfoDtos().get(child);
		}

		@Override
		public long getGroupId(int group) {
			return group;
		}

		@Override
		public long getChildId(int group, int child) {
			return child;
		}

		@Override
		public boolean hasStableIds() {
			// Ids are plain positions, so they are not stable.
			return false;
		}

		@Override
		public View getGroupView(int group, boolean expanded, View convertView, ViewGroup parent) {
			return text(data.get(group).getMatchGroupName());
		}

		@Override
		public View getChildView(int group, int child, boolean last, View convertView, ViewGroup parent) {
			// A child row reads as 对, the opponent, then the score; for example, opponent A with
			// score 21 shows 对 A  21.
			return text("对 " + data.get(group).getMyScoreDetailInfoDtos().get(child).getAwayPname() + "  "
					+ data.get(group).getMyScoreDetailInfoDtos().get(child).getAwayScore());
		}

		@Override
		public boolean isChildSelectable(int group, int child) {
			return true;
		}
	}
}
