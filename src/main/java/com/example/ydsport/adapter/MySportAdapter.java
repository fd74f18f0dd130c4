/*
 * Binds CFMysportData entries to rows that each hold an image and a name. getView keeps both views
 * in a MySportViewHolder stored as the row tag. On each bind it passes the image view and the
 * entry's URL to ImageLoader2 and sets the name text.
 */
package com.example.ydsport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.bean.CFMysportData;
import com.example.ydsport.utils.ImageLoader2;

import java.util.List;

public class MySportAdapter extends BaseAdapter{

	private LayoutInflater inflater;
	private List<CFMysportData> items;
	private Context context;
	
	public MySportAdapter(Context context, List<CFMysportData> items) {
		this.context=context;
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
		MySportViewHolder viewHolder = null;
		//第一次生成convertView，使用inflater解析layout文件；
		//否则，使用缓存中的
		if(convertView == null){
			convertView = inflater.inflate(R.layout.cfsportitem, null);
			viewHolder = new MySportViewHolder(this);
			viewHolder.sportImage = (ImageView) convertView.findViewById(R.id.iv_my_sport);
			viewHolder.sportName = (TextView) convertView.findViewById(R.id.tv_my_sport);
			convertView.setTag(viewHolder);
		}
		else{
			viewHolder = (MySportViewHolder) convertView.getTag();
		}

			// The load is started on every bind, recycled rows included, so the image view is
			// always handed the current entry's URL.
			ImageLoader2.displayImage(viewHolder.sportImage,items.get(position).getUrl());
		
		viewHolder.sportName.setText(items.get(position).getName());
		return convertView;
	}

}
