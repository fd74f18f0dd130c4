/*
 * Shows balance records, one MoyDto per row. getView inflates the row layout only when no recycled
 * view is passed and keeps its three text views in a MoneyRecordViewHolder stored as the view's
 * tag. On every bind it fills moneyText from getName, nameText from getDescription and dateText
 * from getCreatedDate.
 */
package com.example.ydsport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.bean.MoyDto;

import java.util.List;

//余额流水adapter
public class MoneyRecordAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context context;
	/**
	 * The list is kept as passed in. Changes to it appear after notifyDataSetChanged.
	 */
	private List<MoyDto> items;

	public MoneyRecordAdapter(Context context, List<MoyDto> items) {
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return items.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View view, ViewGroup group) {
		MoneyRecordViewHolder viewHolder;
		if (view == null) {
			view = inflater.inflate(R.layout.memoy_item, null);
			viewHolder = new MoneyRecordViewHolder(this);
			viewHolder.moneyText = (TextView) view.findViewById(R.id.moy_money);
			viewHolder.nameText = (TextView) view.findViewById(R.id.moy_name);
			viewHolder.dateText = (TextView) view.findViewById(R.id.moy_date);
			view.setTag(viewHolder);
		} else {
			viewHolder = (MoneyRecordViewHolder) view.getTag();
		}
		
		// Concatenating with "" turns a null name into the text "null", so this line never throws.
		// A value such as "-20" contains "-" and takes R.color.fu, while "20" takes R.color.zh.
		String name = items.get(arg0).getName()+"";
		if(name.contains("-")){
			viewHolder.moneyText.setTextColor(context.getResources().getColor(R.color.fu));
		}else{
			viewHolder.moneyText.setTextColor(context.getResources().getColor(R.color.zh));
		}
		viewHolder.moneyText.setText(items.get(arg0).getName()+"");
		viewHolder.nameText.setText(items.get(arg0).getDescription());
		viewHolder.dateText.setText(items.get(arg0).getCreatedDate());

		return view;
	}
}
