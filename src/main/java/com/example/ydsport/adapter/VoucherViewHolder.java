/*
 * Holds the four text views of one voucher row so VoucherAdapter looks them up once per inflated
 * view.
 */
package com.example.ydsport.adapter;

import android.widget.TextView;

class VoucherViewHolder{
	TextView moneyText;
	TextView overdueText;
	TextView endTimeText;
	TextView nameText;
	final VoucherAdapter adapter;
	
	VoucherViewHolder(VoucherAdapter adapter){
		this.adapter = adapter;
	}
}
