/*
 * Grid adapter for local images. Each cell loads its image from a file URI and is marked as
 * selected when the item's isSelected flag is set. Each bind also gives the thumbnail a fresh
 * ImageItemClickListener holding the position, item and holder. Selection state sits in fields
 * that other classes in the package can reach: the public selectedMap and selectedPaths, the
 * selectionCount, and an OnSelectedCountListener that stays null until setListener is called.
 */
package com.example.ydsport.adapter;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.activity.cf.ImageSelectCallback;
import com.example.ydsport.bean.ImageItem;
import com.example.ydsport.utils.ImageLoader2;
import com.example.ydsport.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Grid adapter showing a series of images from local storage.
 */
public class ImageGridAdapter extends BaseAdapter {

	List<ImageItem> images;
	private Activity activity;
	Handler handler;
	public Map<String, String> selectedMap = new HashMap<String, String>();
	public ArrayList<String> selectedPaths = new ArrayList<String>();
	int selectionCount = 0;
	OnSelectedCountListener listener=null;

	/**
	 * Callback for image selection.
	 */
	private ImageSelectCallback callback = new ImageGridSelectCallback(this);

	private final String tag = getClass().getSimpleName();

	public ImageGridAdapter(Activity activity, List<ImageItem> images, Handler hander) {
		this.activity = activity;
		this.images = images;

		this.handler = hander;
	}

	public void setListener(OnSelectedCountListener listener)
	{
		this.listener=listener;
	}

	@Override
	public int getCount() {
		return images != null ? images.size() : 0;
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

		SelectableItemHolder holder = null;
		if (convertView == null) {
			holder = new SelectableItemHolder(this);
			convertView = View.inflate(activity, R.layout.cf_item_image_grid, null);
			holder.thumbnail = (ImageView) convertView.findViewById(R.id.image);
			holder.selectIcon = (ImageView) convertView.findViewById(R.id.isselected);
			holder.label = (TextView) convertView.findViewById(R.id.item_image_grid_text);
			convertView.setTag(holder);

		} else {

			holder = (SelectableItemHolder) convertView.getTag();
		}
		final ImageItem item = images.get(position);
		holder.thumbnail.setTag(item.imagePath);

		LogUtils.printDebug("---------item.imagePath------" + item.imagePath);
		ImageLoader2.displayImage(holder.thumbnail, "file://" + item.imagePath);
		// Both branches set the icon and the label background, because a recycled cell would
		// otherwise keep the previous item's selected look; 0x0000000 is a fully transparent
		// color.
		if (item.isSelected)
		{
			holder.selectIcon.setImageResource(R.drawable.icon_data_select);
			holder.label.setBackgroundResource(R.drawable.bgd_relatly_line);
		} else
		{
			holder.selectIcon.setImageDrawable(null);
			holder.label.setBackgroundColor(0x0000000);

		}

		// A new listener is attached on every bind, so a recycled thumbnail reports the item now
		// shown rather than the one it was first created for.
		holder.thumbnail.setOnClickListener(new ImageItemClickListener(this, position, item, holder));

		return convertView;
	}

}
