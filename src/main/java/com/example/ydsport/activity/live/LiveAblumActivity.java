/*
 * Shows a list of live sections under a paged header with a dot row, with a title and request
 * address that depend on the launching intent. onCreate sets the livemain layout and calls
 * initViews. initViews adds two inflated headers to the list, binds a LiveCategoryAdapter to
 * displayedSections, picks url and then calls loadData. loadData runs a LiveAblumLoadTask on a new
 * thread, and handler is a LiveAblumHandler; both are given this activity. parseSections turns a
 * JSON reply into LiveMainDto entries appended to sections, and onPageSelected keeps the dots in
 * step with the header pager.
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

public class LiveAblumActivity extends YDBaseActivity implements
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
	 * sections receives what parseSections builds; displayedSections is the separate list handed
	 * to the adapter.
	 */
	List<LiveMainDto> sections;
	List<LiveMainDto> displayedSections;

	/**
	 * Request address, assigned in initViews from the intent extras before loading starts.
	 */
	String url;

	/**
	 * 初始化变量及视图UI
	 */
	public void initViews() {
		// Sets the shared liveListType to 1 before any loading; LiveMainActivity sets 0 on the
		// same field.
		Application_ttd.getInstance().liveListType = 1;
		// getExtras returns null when the intent carries no extras, which selects the default
		// title and address below.
		Bundle bundle = this.getIntent().getExtras();

		TextView title = (TextView) findViewById(R.id.commonListTitle);
		videoLayout = (LinearLayout) findViewById(R.id.ll_video);
		dots = new ArrayList<ImageView>();
		sections = new ArrayList<LiveMainDto>();
		displayedSections = new ArrayList<LiveMainDto>();

		searchButton = (ImageView) findViewById(R.id.iv_search);

		listView = (PullListView) findViewById(R.id.pullListView1);
		// The search button and video block start hidden; the click listener is still attached,
		// but a GONE view receives no taps.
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
		// Without extras the title is fixed and the address uses m=7. With extras it uses m=4 and
		// the String extra TypeId; LiveMainActivity's more link sends TypeId "1", giving baseUrl +
		// /Video/Live.ashx?m=4&type_id=1&startindex=0.
		if (bundle == null) {
			title.setText("赛事专辑");
			url = AppConfig.baseUrl + "/Video/Live.ashx?" + "m=7";
		} else {
			title.setText(bundle.getString("name"));
			url = AppConfig.baseUrl + "/Video/Live.ashx?" + "m=4"
					+ "&type_id=" + bundle.getString("TypeId") + "&startindex=0";
		}

		// Runs last, so url and the adapter are already set when the load thread is created.
		loadData();

	}

	// 解析数据
	public void parseSections(String data) {
		// getString and getInt throw JSONException on a missing key, so every listed field is
		// required in each section and each video.
		try {
			JSONObject object = new JSONObject(data);
			JSONArray sectionArray = object.getJSONArray("Section");
			// Entries are appended and sections is never cleared here, so a second call adds to
			// the result of the first.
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
				// A section is appended only after all of its videos have parsed.
				sections.add(live);
			}
		} catch (JSONException e) {
			// Parsing stops at the first error: earlier sections stay, and the current and later
			// ones are dropped. For example, if a video in the third section lacks Venue, sections
			// keeps the first two.
			e.printStackTrace();
		}
	}

	/**
	 * 加载数据
	 */
	public void loadData() {

		// Each call starts its own thread, so calling loadData twice runs two tasks.
		new Thread(new LiveAblumLoadTask(this)).start();
	}

	/**
	 * As a field initializer this runs when the activity is constructed, before onCreate, so the
	 * handler exists before loading starts.
	 */
	Handler handler = new LiveAblumHandler(this);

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
		// The dot at the selected index gets dian and every other dot gets guo. dots starts empty,
		// so nothing changes until dots are added, and an index at or past dots.size() leaves all
		// dots as guo.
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
		// Only iv_search is handled; any other id does nothing.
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
		// The layout must be set before initViews, whose findViewById calls depend on it.
		setContentView(R.layout.livemain);
		initViews();// 初始化UI
	}

}
