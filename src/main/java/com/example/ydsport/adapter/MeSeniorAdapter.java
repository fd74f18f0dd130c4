/*
 * Lists users from a given list with head image, user name and rank text, reusing a recycled
 * me_senior_item row when the list view passes one back.
 */
package com.example.ydsport.adapter;

import java.util.List;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.bean.MeSeniorList;
import com.example.ydsport.utils.ImageLoader2;

/**
 * 按代码排名的列表（头像、名字、名次）
 */
public class MeSeniorAdapter extends BaseAdapter {
	private final Context context;
	private final List<MeSeniorList> seniors;

	public MeSeniorAdapter(Context context, List<MeSeniorList> seniors) {
		this.context = context;
		this.seniors = seniors;
	}

	@Override
	public int getCount() {
		return seniors.size();
	}

	@Override
	public Object getItem(int position) {
		return seniors.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflating with a null parent means the root layout params from the XML are not applied.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.me_senior_item, null);
		}
		// A recycled row has its image and both texts overwritten here, so no value from an
		// earlier user stays visible. The list is read by reference, so later changes show only
		// after the adapter is notified.
		MeSeniorList senior = seniors.get(position);
		ImageLoader2.displayImage((ImageView) convertView.findViewById(R.id.iv_head), senior.getFace());
		((TextView) convertView.findViewById(R.id.tv_name)).setText(senior.getUserName());
		((TextView) convertView.findViewById(R.id.tv_rank)).setText(senior.getScoreRank());
		return convertView;
	}
}
