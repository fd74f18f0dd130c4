/*
 * Full-size viewer: PhotoPagerAdapter pages through picUrls, PhotoPageListener watches page
 * changes, and indexText shows the position as "current/total".
 */
package com.example.ydsport.activity.cf;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.utils.Application_ttd;

/**
 * 大图浏览：左右滑动看一组图片，从第 ID 张开始。
 */
public class CFPhotoActivity extends YDBaseActivity {
	String[] picUrls;
	TextView indexText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Application_ttd.getInstance().addActivity(this);
		setContentView(R.layout.cf_photo);
		picUrls = getIntent().getStringArrayExtra("picUrl");
		// Defaults to the first picture when no ID extra is given.
		int start = getIntent().getIntExtra("ID", 0);
		indexText = (TextView) findViewById(R.id.tv_photo_index);
		ViewPager pager = (ViewPager) findViewById(R.id.vp_photo);
		pager.setAdapter(new PhotoPagerAdapter(this));
		pager.setOnPageChangeListener(new PhotoPageListener(this));
		pager.setCurrentItem(start);
		// Set directly because setCurrentItem(0) on a fresh pager reports no page change, so the
		// label would otherwise stay empty.
		showIndex(start);
		findViewById(R.id.commonListBak).setOnClickListener(new PersonBackListener(this));
	}

	final void showIndex(int position) {
		// Positions are zero-based, so position 2 with five pictures reads "3/5".
		indexText.setText((position + 1) + "/" + picUrls.length);
	}
}
