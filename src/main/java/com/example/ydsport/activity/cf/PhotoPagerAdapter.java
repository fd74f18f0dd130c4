/*
 * Supplies one ImageView per entry of activity.picUrls to a ViewPager and loads each image through
 * ImageLoader2. It removes the view from the container when the pager drops that page.
 */
package com.example.ydsport.activity.cf;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.ydsport.utils.ImageLoader2;

class PhotoPagerAdapter extends PagerAdapter {
	final CFPhotoActivity activity;

	PhotoPagerAdapter(CFPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.picUrls.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the ImageView itself as the page key, so an identity comparison
		// is enough.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView image = new ImageView(activity);
		String url = activity.picUrls[position];
		ImageLoader2.displayImage(image, url.startsWith("http") ? url : "file://" + url);
		container.addView(image);
		return image;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
