/*
 * Runs a three-tab detail screen in which three tappable header layouts, each with an underline
 * and a label, drive a ViewPager of three inflated pages. initViews reads an int id from the
 * intent and shows it in a toast. It then wires the tabs, fills pages with the live_talk,
 * live_relative and live_onlive views, and sets a LiveDetilPagerAdapter made with this activity. A
 * tab tap moves the pager, and onPageSelected restyles the tabs for the page that becomes current,
 * so taps and swipes end in the same look.
 */
package com.example.ydsport.activity.live;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class LiveDetilActivity extends YDBaseActivity implements
		OnPageChangeListener, OnClickListener {

	private LinearLayout tabTeam2Layout;
	private LinearLayout tabTeam1Layout;
	private LinearLayout tabTeam3Layout;

	private LinearLayout line2;
	private LinearLayout line1;
	private LinearLayout line3;

	private TextView tvTeam2;
	private TextView tvTeam1;
	private TextView tvTeam3;

	private View talkView;
	private View relativeView;
	private View onliveView;
	private ViewPager viewPager;
	List<View> pages;
	
	/**
	 * Stays 0 when the intent has no extras; Bundle.getInt also returns 0 when the id key is
	 * missing.
	 */
	private int id;

	public void initViews() {
		Bundle bundle = this.getIntent().getExtras();
		if(bundle!=null){
			id=bundle.getInt("id");
			// Shows the received id as text in a long toast.
			Toast.makeText(this, id+"", Toast.LENGTH_LONG).show();
		}
		
		tabTeam2Layout = (LinearLayout) findViewById(R.id.ll_team2);
		tabTeam1Layout = (LinearLayout) findViewById(R.id.ll_team1);
		tabTeam3Layout = (LinearLayout) findViewById(R.id.ll_team3);

		tabTeam2Layout.setOnClickListener(this);
		tabTeam1Layout.setOnClickListener(this);
		tabTeam3Layout.setOnClickListener(this);

		line2 = (LinearLayout) findViewById(R.id.line2);
		line1 = (LinearLayout) findViewById(R.id.line1);
		line3 = (LinearLayout) findViewById(R.id.line3);

		tvTeam2 = (TextView) findViewById(R.id.tv_team2);
		tvTeam1 = (TextView) findViewById(R.id.tv_team1);
		tvTeam3 = (TextView) findViewById(R.id.tv_team3);

		viewPager = (ViewPager) findViewById(R.id.viewPager);

		pages = new ArrayList<View>();
		talkView = LayoutInflater.from(this).inflate(R.layout.live_talk, null);
		relativeView = LayoutInflater.from(this).inflate(R.layout.live_relative,
				null);
		onliveView = LayoutInflater.from(this).inflate(R.layout.live_onlive,
				null);
		// Insertion order fixes page positions: talk is 0, relative is 1, onlive is 2.
		pages.add(talkView);
		pages.add(relativeView);
		pages.add(onliveView);
		// pages is fully filled before the adapter is created with this activity.
		viewPager.setAdapter(new LiveDetilPagerAdapter(this));
		viewPager.setOnPageChangeListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.live_main_activity);
		
		initViews();
	}

	@Override
	public void onClick(View v) {
		// Tabs map out of name order: ll_team2 goes to page 0, ll_team1 to page 1, ll_team3 to
		// page 2. The tapped tab shows its line and color_333333 text, and the other two hide
		// their lines and use tv_true.
		switch (v.getId()) {
		case R.id.ll_team2:
			line2.setVisibility(View.VISIBLE);
			line1.setVisibility(View.GONE);
			line3.setVisibility(View.GONE);
			tvTeam2.setTextColor(getResources().getColor(R.color.color_333333));
			tvTeam1.setTextColor(getResources().getColor(R.color.tv_true));
			tvTeam3.setTextColor(getResources().getColor(R.color.tv_true));
			// When this changes the page, ViewPager also calls onPageSelected, which repeats the
			// same styling, so both blocks must stay in step.
			viewPager.setCurrentItem(0);
			break;

		case R.id.ll_team1:
			line1.setVisibility(View.VISIBLE);
			line2.setVisibility(View.GONE);
			line3.setVisibility(View.GONE);
			tvTeam1.setTextColor(getResources().getColor(R.color.color_333333));
			tvTeam2.setTextColor(getResources().getColor(R.color.tv_true));
			tvTeam3.setTextColor(getResources().getColor(R.color.tv_true));
			viewPager.setCurrentItem(1);
			break;

		case R.id.ll_team3:
			line3.setVisibility(View.VISIBLE);
			line1.setVisibility(View.GONE);
			line2.setVisibility(View.GONE);
			tvTeam3.setTextColor(getResources().getColor(R.color.color_333333));
			tvTeam1.setTextColor(getResources().getColor(R.color.tv_true));
			tvTeam2.setTextColor(getResources().getColor(R.color.tv_true));
			viewPager.setCurrentItem(2);
			break;

		default:
			break;
		}

	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int index) {
		// Uses the same mapping as onClick. Any index other than 0 or 1 styles the ll_team3 parts,
		// which covers page 2.
		if (index == 0) {
			line2.setVisibility(View.VISIBLE);
			line1.setVisibility(View.GONE);
			line3.setVisibility(View.GONE);
			tvTeam2.setTextColor(getResources().getColor(R.color.color_333333));
			tvTeam1.setTextColor(getResources().getColor(R.color.tv_true));
			tvTeam3.setTextColor(getResources().getColor(R.color.tv_true));
		} else if (index == 1) {
			line1.setVisibility(View.VISIBLE);
			line2.setVisibility(View.GONE);
			line3.setVisibility(View.GONE);
			tvTeam1.setTextColor(getResources().getColor(R.color.color_333333));
			tvTeam2.setTextColor(getResources().getColor(R.color.tv_true));
			tvTeam3.setTextColor(getResources().getColor(R.color.tv_true));
		} else {
			line3.setVisibility(View.VISIBLE);
			line1.setVisibility(View.GONE);
			line2.setVisibility(View.GONE);
			tvTeam3.setTextColor(getResources().getColor(R.color.color_333333));
			tvTeam1.setTextColor(getResources().getColor(R.color.tv_true));
			tvTeam2.setTextColor(getResources().getColor(R.color.tv_true));
		}

	}

}
