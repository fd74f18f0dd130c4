/*
 * Binds PrpMListItemDto items to rows showing an action name, a count badge and a line image.
 * getView keeps the three views in a CommonListViewHolder stored as the row tag. It hides the
 * count when its text is "0" and shows it otherwise. It sets the image from an int field of
 * ImageResources whose name is the item's image id.
 */
package com.example.ydsport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ydsport.ImageResources;
import com.example.ydsport.R;
import com.example.ydsport.bean.PrpMListItemDto;

import java.util.List;

public class CommonListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<PrpMListItemDto> items;

	public CommonListAdapter(Context context, List<PrpMListItemDto> items) {
		inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommonListViewHolder viewHolder = null;
		// 第一次生成convertView，使用inflater解析layout文件；
		// 否则，使用缓存中的
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.commonlistsubrow, null);
			viewHolder = new CommonListViewHolder(this);
			viewHolder.actionName = (TextView) convertView
					.findViewById(R.id.tv_call_actionName);
			viewHolder.lineView = (ImageView) convertView
					.findViewById(R.id.blueLine);
			viewHolder.countView = (TextView) convertView
					.findViewById(R.id.count);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CommonListViewHolder) convertView.getTag();
		}
		// The count is compared as a string, so a null count throws here, and text such as "00"
		// stays visible.
		if (items.get(position).getCount().equals("0")) {
			viewHolder.countView.setVisibility(View.GONE);
		} else {
			viewHolder.countView.setVisibility(View.VISIBLE);
			viewHolder.countView.setText(items.get(position).getCount());

		}

		viewHolder.actionName.setText(items.get(position).getActionName());

		try {
				// the image id names a resource field, looked up by reflection
				int resId=ImageResources.class.getField(items.get(position).getImageId()).getInt(null);
			    viewHolder.lineView.setImageResource(resId);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			}

		return convertView;
	}

}
