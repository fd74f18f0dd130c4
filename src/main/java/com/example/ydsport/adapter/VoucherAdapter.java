/*
 * Lists vouchers from the list given at construction. getView inflates a row when none is recycled
 * and keeps its four text views in a VoucherViewHolder set as the tag. On every bind it writes the
 * amount, the type, the expiry date after a fixed prefix, and the name.
 */
package com.example.ydsport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.bean.VoucherList;

import java.util.List;

public class VoucherAdapter extends BaseAdapter {
	private List<VoucherList> vouchers;
	private LayoutInflater inflater;
	private Context context;

	public VoucherAdapter(Context context, List<VoucherList> vouchers) {
		super();
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.vouchers = vouchers;
	}

	@Override
	public int getCount() {
		return vouchers.size();
	}

	@Override
	public Object getItem(int arg0) {
		return vouchers.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View view, ViewGroup group) {
		VoucherViewHolder viewHolder;
		if (view == null) {
			viewHolder = new VoucherViewHolder(this);
			view = LayoutInflater.from(context).inflate(R.layout.me_my_money, null);
			viewHolder.moneyText = (TextView) view.findViewById(R.id.tv_money);
			viewHolder.overdueText = (TextView) view.findViewById(R.id.tv_if_overdue);
			viewHolder.endTimeText = (TextView) view.findViewById(R.id.tv_end_time);
			viewHolder.nameText = (TextView) view.findViewById(R.id.tv_ticket_name);
			view.setTag(viewHolder);
		} else {
			viewHolder = (VoucherViewHolder) view.getTag();
		}
		// Appending "" turns the amount into text, whatever its type.
		viewHolder.moneyText.setText(vouchers.get(arg0).getAmount()+"");
		// Prints the amount to standard output on every bind, so scrolling repeats the line for
		// each row shown.
		System.out.println("-----------------Amount----"+vouchers.get(arg0).getAmount());
		viewHolder.overdueText.setText(vouchers.get(arg0).getType());
		// The expiry date follows a fixed Chinese label with no separator.
		viewHolder.endTimeText.setText("有效期"+vouchers.get(arg0).getExpireDate());
		viewHolder.nameText.setText(vouchers.get(arg0).getName());
		return view;
	}
}
