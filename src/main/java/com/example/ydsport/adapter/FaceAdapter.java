/*
 * Adapter over an array of image resource ids that shows one image per item. getView keeps each
 * row's ImageView in a FaceViewHolder tag and sets it from faceIds at the given position. The
 * count is the array length, so the array must not be null.
 */
package com.example.ydsport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.example.ydsport.R;

public class FaceAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private int[] faceIds;
	private Context context;
	
	public FaceAdapter(Context context, int[] faceIds) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.faceIds = faceIds;
	}
	
	@Override
	public int getCount() {
		return this.faceIds.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the resource id boxed as an Integer, not a view or a drawable.
		return this.faceIds[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FaceViewHolder viewHolder = null;
		//第一次生成convertView，使用inflater解析layout文件；
		//否则，使用缓存中的
		if(convertView == null){
			convertView = inflater.inflate(R.layout.faceitemlist, null);
			viewHolder = new FaceViewHolder(this);
			viewHolder.faceView = (ImageView) convertView.findViewById(R.id.face);
			convertView.setTag(viewHolder);
		}
		else{
			viewHolder = (FaceViewHolder) convertView.getTag();
		}

		viewHolder.faceView.setImageResource(faceIds[position]);

		return convertView;
	}

}
