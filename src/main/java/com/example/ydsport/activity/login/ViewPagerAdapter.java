/*
 * Serves the reset screen's prebuilt pageViews to its pager. Each view is added when its page is
 * needed, removed when the page leaves, and used as its own page key.
 */
package com.example.ydsport.activity.login;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class ViewPagerAdapter extends PagerAdapter {
    final RePassWordActivity activity;

    ViewPagerAdapter(RePassWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The count follows the list size, so a changed list needs notifyDataSetChanged before the
        // pager sees it.
        return activity.pageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the very view it added.
        return view == object;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(activity.pageViews.get(position));
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(activity.pageViews.get(position), 0);
        return activity.pageViews.get(position);
    }

}
