/*
 * Shows one row per ShakeListDto with an icon, a name and a start-end time range. The list starts
 * empty and is replaced as a whole through setShakeItems. Each row's icon comes from the item's
 * image URL through ImageLoader2, or from a built-in drawable chosen by typeId when there is no
 * URL.
 */
package com.example.ydsport.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.bean.ShakeListDto;
import com.example.ydsport.utils.ImageLoader2;
import com.example.ydsport.utils.StringUtils;

import java.util.ArrayList;

public class ShakeAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private ArrayList<ShakeListDto> shakeItems;
	private Activity activity;

	/**
	 * Starts with an empty list so getCount returns 0 until setShakeItems is called.
	 */
	public ShakeAdapter(Activity activity) {
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
		shakeItems = new ArrayList<ShakeListDto>();
	}

	/**
	 * Replaces the list reference without notifying the list view; the new list is read from the
	 * next getCount or getView call, and passing null makes getCount throw NullPointerException.
	 */
	public void setShakeItems(ArrayList<ShakeListDto> shakeItems) {
		this.shakeItems = shakeItems;
	}

	@Override
	public int getCount() {

		return this.shakeItems.size();
	}

	@Override
	public Object getItem(int i) {
		return this.shakeItems.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup parent) {
		ShakeHolder holder;

		// Views are looked up only for new rows; recycled rows reuse the ShakeHolder from the view
		// tag.
		if (view == null) {
			view = inflater.inflate(R.layout.me_shake_list_item, null);
			holder = new ShakeHolder(this);
			holder.iconView = (ImageView) view.findViewById(R.id.iv_shake_icon);
			holder.nameView = (TextView) view.findViewById(R.id.tv_shake_name);
			holder.timeView = (TextView) view.findViewById(R.id.tv_time);
			holder.timeView = (TextView) view.findViewById(R.id.tv_time);
			view.setTag(holder);
		} else {
			holder = (ShakeHolder) view.getTag();
		}

		// Without an image URL, fall back to the icon for the item type
		if(StringUtils.isEmpty(shakeItems.get(i).getImgUrl())){
			// typeId 0 uses the gift drawable and 1 the space drawable; any other typeId with no
			// URL leaves the icon as it was on the recycled view.
			if(shakeItems.get(i).getTypeId() == 0){
				holder.iconView.setImageResource(R.drawable.shake_gift);
			}else if(shakeItems.get(i).getTypeId() == 1){
				holder.iconView.setImageResource(R.drawable.shake_space);
			}
		}else {
			ImageLoader2.displayImage(holder.iconView, shakeItems.get(i).getImgUrl());
		}


		holder.nameView.setText(shakeItems.get(i)
				.getName());

		// The start and end values are joined with a single hyphen and no spaces, as "start-end".
		holder.timeView.setText(shakeItems.get(i).getStartDate() + "-"
				+ shakeItems.get(i).getEndDate());

		return view;
	}
}
