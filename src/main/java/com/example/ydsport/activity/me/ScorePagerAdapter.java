/*
 * ViewPager adapter whose pages are the prebuilt views in the activity's pageViews list. Each
 * page's key object is the view itself, so adding, removing and matching all work on the same
 * view.
 */
package com.example.ydsport.activity.me;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class ScorePagerAdapter extends PagerAdapter
{
  final MeMyActionScoreActivity activity;

  ScorePagerAdapter(MeMyActionScoreActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void destroyItem(View container, int position, Object object)
  {
    ((ViewPager)container).removeView((View)this.activity.pageViews.get(position));
  }

  @Override
  public int getCount()
  {
    // The page count follows pageViews, so pages exist only for views already in that list.
    return this.activity.pageViews.size();
  }

  @Override
  public Object instantiateItem(View container, int position)
  {
    ((ViewPager)container).addView((View)this.activity.pageViews.get(position), 0);
    // The view is returned as its own key, which is why isViewFromObject compares by identity.
    return this.activity.pageViews.get(position);
  }

  @Override
  public boolean isViewFromObject(View view, Object object)
  {
    return view == object;
  }
}
