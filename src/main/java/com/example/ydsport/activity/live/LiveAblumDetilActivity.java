/*
 * Shows an album's live sections in the same list, paged header and dot layout as the other live
 * screens, with the title and request address taken from the launching intent. onCreate sets the
 * livemain layout and calls initViews. initViews wires the list and its two headers, gives a
 * LiveCategoryAdapter the displayedSections list, builds url and calls loadData. loadData starts a
 * LiveAblumDetilLoadTask on a new thread, and handler is a LiveAblumDetilHandler; each receives
 * this activity. parseSections appends parsed LiveMainDto entries to sections, and onPageSelected
 * recolors the dots.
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

public class LiveAblumDetilActivity extends YDBaseActivity implements
		OnPageChangeListener, OnClickListener {

	ViewPager viewPager;
	LinearLayout styleLayout;
	List<View> pages;
	List<ImageView> dots;

	private LinearLayout videoLayout;

	private PullListView listView;
	LiveCategoryAdapter adapter;

	private ImageView searchButton;

	/**
	 * sections collects parsed entries; displayedSections is the list the adapter was constructed
	 * with.
	 */
	List<LiveMainDto> sections;
	List<LiveMainDto> displayedSections;

	/**
	 * Request address, set in initViews before loadData runs.
	 */
	String url;

	/**
	 * 初始化变量及视图UI
	 */
	public void initViews() {
		// Marks the shared liveListType as 1, as the other album screen does; the main screen uses
		// 0.
		Application_ttd.getInstance().liveListType = 1;
		// Null when the intent has no extras, which selects the fixed title and m=7 address.
		Bundle bundle = this.getIntent().getExtras();

		TextView title = (TextView) findViewById(R.id.commonListTitle);
		videoLayout = (LinearLayout) findViewById(R.id.ll_video);
		dots = new ArrayList<ImageView>();
		sections = new ArrayList<LiveMainDto>();
		displayedSections = new ArrayList<LiveMainDto>();

		searchButton = (ImageView) findViewById(R.id.iv_search);

		listView = (PullListView) findViewById(R.id.pullListView1);
		// Search and video areas start GONE, so the search listener below gets no taps while
		// hidden.
		searchButton.setVisibility(View.GONE);
		videoLayout.setVisibility(View.GONE);
		searchButton.setOnClickListener(this);

		View viewhead = LayoutInflater.from(this).inflate(
				R.layout.live_view_head, null);

		View otherhead = LayoutInflater.from(this).inflate(
				R.layout.live_other_back, null);
		listView.addHeaderView(viewhead);
		listView.addHeaderView(otherhead);

		styleLayout = ((LinearLayout) viewhead.findViewById(R.id.ll_style));
		viewPager = (ViewPager) viewhead.findViewById(R.id.viewPager);

		pages = new ArrayList<View>();
		viewPager.setOnPageChangeListener(this);
		adapter = new LiveCategoryAdapter(this, displayedSections);
		listView.setAdapter(adapter);
		// With extras the address uses m=9, and v_ablum_id comes from TypeId read with getInt.
		// Bundle.getInt gives 0 when the key is missing or holds a String, so the caller must
		// store an int; for example TypeId 5 yields ...?m=9&v_ablum_id=5&startindex=1.
		if (bundle == null) {
			title.setText("赛事专辑");
			url = AppConfig.baseUrl + "/Video/Live.ashx?" + "m=7";
		} else {
			title.setText(bundle.getString("name"));
			url = AppConfig.baseUrl + "/Video/Live.ashx?" + "m=9"
					+ "&v_ablum_id=" + bundle.getInt("TypeId") + "&startindex=1";
		}

		// Called after url is assigned, so the address is in place when the thread starts.
		loadData();

	}

	// 解析数据
	public void parseSections(String data) {
		// Every field read here is required, because getString and getInt throw when a key is
		// absent.
		try {
			JSONObject object = new JSONObject(data);
			JSONArray sectionArray = object.getJSONArray("Section");
			// Results are appended; nothing clears sections, so repeated calls accumulate entries.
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
				// Added only once its whole Video array has parsed.
				sections.add(live);
			}
		} catch (JSONException e) {
			// On the first JSONException parsing stops: sections added before it stay, and the
			// failing section and any after it are lost.
			e.printStackTrace();
		}
	}

	/**
	 * 加载数据
	 */
	public void loadData() {

		// A fresh thread per call; nothing here stops two loads from overlapping.
		new Thread(new LiveAblumDetilLoadTask(this)).start();
	}

	/**
	 * Initialized at construction, ahead of onCreate, so it already exists when initViews triggers
	 * loading.
	 */
	Handler handler = new LiveAblumDetilHandler(this);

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
		// Highlights the dot matching the selected page with dian and sets the rest to guo. With
		// an empty dots list, or an index beyond it, no dot is highlighted.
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
		// Handles iv_search only; other ids fall through without effect.
		switch (v.getId()) {

		case R.id.iv_search:
			Intent i2 = new Intent(this, LiveSearchActivity.class);
			startActivity(i2);
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContentView has to come first, because initViews looks up views in this layout.
		setContentView(R.layout.livemain);
		initViews();// 初始化UI
	}

}
