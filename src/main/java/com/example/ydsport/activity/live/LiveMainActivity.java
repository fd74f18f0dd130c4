/*
 * Shows the main live list, which has a paged header with a dot row, a second header with a more
 * link, and a list of sections loaded from the m=0 address. onCreate sets the livemain layout and
 * calls initViews. initViews adds both headers, binds a LiveCategoryAdapter to displayedSections,
 * sets url and calls loadData, which starts a LiveMainLoadTask on a new thread; handler is a
 * LiveMainHandler, and both get this activity. parseSections appends parsed LiveMainDto entries to
 * sections. Tapping more opens LiveAblumActivity with a name and TypeId, and the search icon opens
 * LiveSearchActivity.
 */
package com.example.ydsport.activity.live;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.adapter.LiveCategoryAdapter;
import com.example.ydsport.bean.LiveMainDto;
import com.example.ydsport.bean.LiveVideoDto;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.view.PullListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveMainActivity extends YDBaseActivity implements
		OnPageChangeListener, OnClickListener {

	ViewPager viewPager;
	LinearLayout styleLayout;
	List<View> pages;
	List<ImageView> dots;

	private PullListView listView;
	LiveCategoryAdapter adapter;

	private ImageView searchButton;
	private TextView moreButton;

	/**
	 * sections receives parsed data; displayedSections is the list given to the adapter.
	 */
	List<LiveMainDto> sections;
	List<LiveMainDto> displayedSections;

	String url;

	/**
	 * 初始化变量及视图UI
	 */
	public void initViews() {
		// liveListType is 0 on this screen; both album screens set 1.
		Application_ttd.getInstance().liveListType = 0;
		dots = new ArrayList<ImageView>();
		sections = new ArrayList<LiveMainDto>();
		displayedSections = new ArrayList<LiveMainDto>();

		searchButton = (ImageView) findViewById(R.id.iv_search);

		listView = (PullListView) findViewById(R.id.pullListView1);
		searchButton.setOnClickListener(this);

		View viewhead = LayoutInflater.from(this).inflate(
				R.layout.live_view_head, null);

		View otherhead = LayoutInflater.from(this).inflate(
				R.layout.live_other_head, null);
		// The more link lives in live_other_head; the album screens inflate live_other_back
		// instead and wire no such link.
		moreButton = (TextView) otherhead.findViewById(R.id.tv_more);
		moreButton.setOnClickListener(this);
		listView.addHeaderView(viewhead);
		listView.addHeaderView(otherhead);

		styleLayout = ((LinearLayout) viewhead.findViewById(R.id.ll_style));
		viewPager = (ViewPager) viewhead.findViewById(R.id.viewPager);

		pages = new ArrayList<View>();
		viewPager.setOnPageChangeListener(this);
		adapter = new LiveCategoryAdapter(this, displayedSections);
		listView.setAdapter(adapter);

		// Fixed address; this screen reads no intent extras.
		url = AppConfig.baseUrl + "/Video/Live.ashx?" + "m=0";

		loadData();

	}

	// 解析数据
	public void parseSections(String data) {
		try {
			JSONObject object = new JSONObject(data);
			JSONArray sectionArray = object.getJSONArray("Section");
			// Appends to sections without clearing it, so each call adds to earlier results.
			for (int i = 0; i < sectionArray.length(); i++) {
				JSONObject livemain = sectionArray.getJSONObject(i);
				LiveMainDto live = new LiveMainDto();
				live.setCreatedDate(livemain.getString("CreatedDate"));
				live.setDescription(livemain.getString("Description"));
				live.setId(livemain.getInt("Id"));
				live.setName(livemain.getString("Name"));
				live.setTypeId(livemain.getString("TypeId"));
				live.setTypeName(livemain.getString("TypeName"));
				live.setUrl(livemain.getString("Url"));
				live.setListLiveVideoDto(new ArrayList<LiveVideoDto>());
				// A missing key in a section or video throws JSONException, which ends the whole
				// parse.
				JSONArray videoArray = livemain.getJSONArray("Video");

				for (int j = 0; j < videoArray.length(); j++) {
					JSONObject liveVideo = videoArray.getJSONObject(j);
					LiveVideoDto videoDto = new LiveVideoDto();
					videoDto.setCreatedDate(liveVideo
							.getString("CreatedDate"));
					videoDto.setDescription(liveVideo
							.getString("Description"));
					videoDto.setId(liveVideo.getInt("Id"));
					videoDto.setMsg(liveVideo.getString("Msg"));
					videoDto.setName(liveVideo.getString("Name"));
					videoDto.setPullStreamUrl(liveVideo
							.getString("PullStreamUrl"));
					videoDto.setPushStreamUrl(liveVideo
							.getString("PushStreamUrl"));
					videoDto.setRtCode(liveVideo.getInt("RtCode"));
					videoDto.setTypeId(liveVideo.getString("TypeId"));
					videoDto.setTypeName(liveVideo.getString("TypeName"));
					videoDto.setUrl(liveVideo.getString("Url"));
					videoDto.setVenue(liveVideo.getString("Venue"));
					live.getListLiveVideoDto().add(videoDto);
				}
				// Appended only after all of its videos parse, so a failing section is never
				// half-added.
				sections.add(live);
			}
		} catch (JSONException e) {
			// Sections parsed before the error stay in the list; the failing one and all later
			// ones are skipped.
			e.printStackTrace();
		}
	}

	/**
	 * 加载数据
	 */
	public void loadData() {

		// Starts a new thread on every call.
		new Thread(new LiveMainLoadTask(this)).start();
	}

	/**
	 * Created during construction, before onCreate runs initViews and loadData.
	 */
	Handler handler = new LiveMainHandler(this);

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	/**
	 * 切换圆点
	 */
	@Override
	public void onPageSelected(int oldIndex) {
		// The selected index gets the dian dot and all others get guo; with no dots, nothing
		// changes.
		int count = dots.size();
		for (int i = 0; i < count; i++) {
			if (i == oldIndex) {
				dots.get(i).setImageDrawable(
						getResources().getDrawable(R.drawable.dian));
			} else {
				dots.get(i).setImageDrawable(
						getResources().getDrawable(R.drawable.guo));
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_more:
			// TypeId is put as the String "1" because LiveAblumActivity reads it with getString
			// and builds ...?m=4&type_id=1&startindex=0 from it.
			Intent i = new Intent(this, LiveAblumActivity.class);
			Bundle b = new Bundle();
			b.putString("name", "更多直播");
			b.putString("TypeId", "1");
			i.putExtras(b);
			startActivity(i);
			break;
		// Opens the search screen with no extras.
		case R.id.iv_search:
			Intent i2 = new Intent(this, LiveSearchActivity.class);
			startActivity(i2);
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.livemain);
		initViews();// 初始化UI
	}

}
