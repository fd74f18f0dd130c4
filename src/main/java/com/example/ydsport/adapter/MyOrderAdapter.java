/*
 * Lists the user's orders. The adapter starts with an empty list, so it shows no rows until
 * setOrders supplies one. getView then binds the type name, a paid-status label, the amount and
 * the creation time through a MyOrderViewHolder cached in each row's tag.
 */
package com.example.ydsport.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.bean.MyOrderInfoDto;

import java.util.ArrayList;

/**
 * 我的订单adapter
 *
 */
public class MyOrderAdapter extends BaseAdapter {
	private Activity activity;
	private ArrayList<MyOrderInfoDto> orders;

	/**
	 * Only swaps the list reference, and the list view redraws after notifyDataSetChanged. Passing
	 * null makes getCount throw.
	 */
	public void setOrders(ArrayList<MyOrderInfoDto> orders) {
		this.orders = orders;
	}

	public MyOrderAdapter(Activity activity) {
		this.activity = activity;
		orders = new ArrayList<MyOrderInfoDto>();
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int arg0) {
		return orders.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View convertView, ViewGroup arg2) {
		MyOrderViewHolder myOrderViewHolder;
		if (convertView == null) {
			myOrderViewHolder = new MyOrderViewHolder(this);
			convertView = LayoutInflater.from(activity).inflate(R.layout.me_my_order_list_item, null);
			myOrderViewHolder.orderText = (TextView) convertView.findViewById(R.id.tv_me_order);
			myOrderViewHolder.moneyText = (TextView) convertView.findViewById(R.id.tv_me_money);
			myOrderViewHolder.timeText = (TextView) convertView.findViewById(R.id.tv_me_time);
			myOrderViewHolder.statusText = (TextView) convertView.findViewById(R.id.tv_me_order_status);
			convertView.setTag(myOrderViewHolder);
		} else {
			myOrderViewHolder = (MyOrderViewHolder) convertView.getTag();
		}
		// Each bind rewrites all four texts, so no value from a recycled row survives.
		myOrderViewHolder.orderText.setText(orders.get(arg0).getTypeName());
		// Only hasPaid values 1, 0 and 5 set a status text. Any other value clears statusText.
		if(orders.get(arg0).getHasPaid()==1){
			myOrderViewHolder.statusText.setText("已付款");
		}else if(orders.get(arg0).getHasPaid() == 0){
			myOrderViewHolder.statusText.setText("未付款");
		}else if(orders.get(arg0).getHasPaid() == 5){
			myOrderViewHolder.statusText.setText("已取消");
		}else{
			// Clearing is needed because a recycled row may still show the label of an earlier
			// order.
			myOrderViewHolder.statusText.setText("");
		}
		// The amount and the date each follow a fixed Chinese label prefix.
		myOrderViewHolder.moneyText.setText("金额："+orders.get(arg0).getTotalAmount());
		myOrderViewHolder.timeText.setText("创建时间：" + orders.get(arg0).getCreatedDate());
		
		return convertView;
	}

}
