/*
 * Adapter for a list of image buckets: each row shows a bucket's image count, its name and a
 * thumbnail of its first image, loaded from the local path through ImageLoader2. Rows are recycled
 * through a BucketHolder stored in the view tag. A null list gives zero rows, and getItem always
 * returns null, so callers work from the position.
 */
package com.example.ydsport.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.activity.cf.ImageSelectCallback;
import com.example.ydsport.bean.ImageBucket;
import com.example.ydsport.utils.ImageLoader2;

import java.util.List;

public class BucketAdapter extends BaseAdapter {

	final String tag = getClass().getSimpleName();

	Activity activity;
	List<ImageBucket> buckets;
	ImageSelectCallback selectCallback = new BucketSelectCallback(this);

	public BucketAdapter(Activity activity, List<ImageBucket> list) {
		this.activity = activity;
		this.buckets = list;
	}

	@Override
	public int getCount() {
		return buckets != null ? buckets.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		BucketHolder holder = null;
		if (convertView == null) {
			holder = new BucketHolder(this);
			convertView = View.inflate(activity, R.layout.cf_item_image_bucket, null);
			holder.imageView = (ImageView) convertView.findViewById(R.id.image);
			holder.selectedView = (ImageView) convertView.findViewById(R.id.isselected);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.countView = (TextView) convertView.findViewById(R.id.count);
			convertView.setTag(holder);

		} else {

			holder = (BucketHolder) convertView.getTag();
		}

		final ImageBucket bucket = buckets.get(position);
		// Concatenating with "" turns the count into text for setText.
		holder.countView.setText(bucket.count + "");
		holder.nameView.setText(bucket.name);
		// The selection mark is hidden on every bind, recycled rows included.
		holder.selectedView.setVisibility(View.GONE);

		if (bucket.images != null && bucket.images.size() > 0) {
			String thumbPath = bucket.images.get(0).thumbnailPath;
			String imagePath = bucket.images.get(0).imagePath;
			holder.imageView.setTag(imagePath);
			ImageLoader2.displayImage(holder.imageView, "file://" + imagePath);
		} else {
			// Clearing the bitmap keeps a recycled row from showing the previous bucket's
			// thumbnail when this bucket has no images or no image list.
			holder.imageView.setImageBitmap(null);
			Log.e(tag, "no images in bucket " + bucket.name);
		}

		return convertView;
	}
}
