/*
 * Lists payment records from a MeMyPayDto list given at construction. getView inflates a row only
 * when no recycled view is passed and caches its three text views in a MyPayViewHolder set as the
 * tag. On every bind it writes the total price, trade number and creation date, each after a fixed
 * label.
 */
package com.example.ydsport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.bean.MeMyPayDto;

import java.util.List;

//我的缴费adapter
public class MyPayAdapter extends BaseAdapter {
	/**
	 * Kept as passed in. It is read on every getCount and getView call, so it must not be null.
	 */
	private List<MeMyPayDto> payments;
	private LayoutInflater inflater;
	private Context context;

	public MyPayAdapter(Context context, List<MeMyPayDto> payments) {
		super();
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.payments = payments;
	}

	@Override
	public int getCount() {
		return payments.size();
	}

	@Override
	public Object getItem(int arg0) {
		return payments.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		MyPayViewHolder myPayViewHolder;
		if (arg1 == null) {
			arg1 = inflater.inflate(R.layout.me_mymoney_listitem, null);
			myPayViewHolder = new MyPayViewHolder(this);
			myPayViewHolder.moneyText = (TextView) arg1.findViewById(R.id.tv_me_money);
			myPayViewHolder.orderText = (TextView) arg1.findViewById(R.id.tv_me_order);
			myPayViewHolder.timeText = (TextView) arg1.findViewById(R.id.tv_me_time);
			arg1.setTag(myPayViewHolder);
		} else {
			myPayViewHolder = (MyPayViewHolder) arg1.getTag();
		}
		// All three texts are rewritten on each bind, so a recycled row never keeps an earlier
		// payment's values.
		myPayViewHolder.moneyText.setText("总金额 "+payments.get(arg0).getTotalPrice());
		myPayViewHolder.orderText.setText("订单号 "+payments.get(arg0).getTradeNum());
		myPayViewHolder.timeText.setText("时   间 "+payments.get(arg0).getCreatedDate());

		return arg1;
	}
}
