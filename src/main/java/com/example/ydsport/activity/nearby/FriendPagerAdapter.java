/*
 * Pager adapter that serves NearByMyFriend's prebuilt pageViews: each page's view doubles as its
 * key object, so adding, removing and matching pages all work on the same View instance.
 */
package com.example.ydsport.activity.nearby;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class FriendPagerAdapter extends PagerAdapter {
	final NearByMyFriend friendActivity;

	FriendPagerAdapter(NearByMyFriend friendActivity) {
		this.friendActivity = friendActivity;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) this.friendActivity.pageViews.get(position));
	}

	@Override
	public int getCount() {
		return this.friendActivity.pageViews.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(
				((View) this.friendActivity.pageViews.get(position)), 0);
		return this.friendActivity.pageViews.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The identity check holds because instantiateItem returns the very view it added.
		return view == object;
	}
}
