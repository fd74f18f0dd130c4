/*
 * Serves the views in talk.pageViews as ViewPager pages: each page is added when it is created and
 * removed when it is destroyed.
 */
package com.example.ydsport.activity.nearby;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class ImagePagerAdapter extends PagerAdapter {

		final NearbyTalk talk;

		ImagePagerAdapter(NearbyTalk talk) {
			this.talk = talk;
		}

		@Override
		public void destroyItem(View v, int position, Object arg2) {

			((ViewPager) v).removeView((View) talk.pageViews.get(position)); // 删除页卡
		}

		@Override
		public int getCount() { // 返回总的页卡数

			return talk.pageViews.size();
		}

		@Override
		public Object instantiateItem(View v, int position) { 			// 这个方法用来实例化页卡

			((ViewPager) v).addView((View) talk.pageViews.get(position), 0); // 添加页卡
			// Returns the page view itself as the page's key, which is why isViewFromObject can
			// compare by identity.
			return talk.pageViews.get(position);
		}

		@Override
		public boolean isViewFromObject(View v, Object arg1) { // 判断页卡视图是否对应该对象

			return v == arg1;
		}

	}
