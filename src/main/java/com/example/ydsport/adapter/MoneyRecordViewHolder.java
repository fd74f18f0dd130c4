package com.example.ydsport.adapter;

import android.widget.TextView;

//余额流水viewholder
class MoneyRecordViewHolder{
	/**
	 * Caches a money record row's amount, name and date views.
	 */
	protected TextView moneyText;
	protected TextView nameText;
	protected TextView dateText;
	final MoneyRecordAdapter adapter;
	
	MoneyRecordViewHolder(MoneyRecordAdapter adapter){
		this.adapter = adapter;
	}
}
