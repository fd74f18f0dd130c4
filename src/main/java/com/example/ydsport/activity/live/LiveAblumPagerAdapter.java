/*
 * Adapts the album activity's pages list for its ViewPager. A position is an index into pages, the
 * page view doubles as the item key, and isViewFromObject matches by identity. getCount reflects
 * pages.size() each time it is asked.
 */
package com.example.ydsport.activity.live;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class LiveAblumPagerAdapter extends PagerAdapter {
	LiveAblumPagerAdapter(LiveAblumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void destroyItem(View view, int position, Object object) {
		((ViewPager) view).removeView((View) activity.pages.get(position));
	}

	@Override
	public int getCount() {
		return activity.pages.size();
	}

	@Override
	public Object instantiateItem(View view, int position) {
		((ViewPager) view).addView((View) activity.pages.get(position), 0);
		return activity.pages.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	final LiveAblumActivity activity;
}
