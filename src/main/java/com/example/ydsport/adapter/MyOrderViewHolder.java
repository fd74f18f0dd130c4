/*
 * Keeps the four text views of one order row. They are found once when the row is inflated and
 * reused through its tag.
 */
package com.example.ydsport.adapter;

import android.widget.TextView;

//我的订单viewholder
	class MyOrderViewHolder{
		TextView orderText;
		TextView moneyText;
		TextView timeText;
		TextView statusText;
		final MyOrderAdapter adapter;
		
		MyOrderViewHolder(MyOrderAdapter adapter){
			this.adapter = adapter;
		}
	}
