/*
 * Holds the three text views of one payment row so MyPayAdapter looks them up once per inflated
 * view.
 */
package com.example.ydsport.adapter;

import android.widget.TextView;

//我的缴费viewholder
class MyPayViewHolder{
	protected TextView orderText;
	protected TextView timeText;
	protected TextView moneyText;
	final MyPayAdapter adapter;
	
	MyPayViewHolder(MyPayAdapter adapter){
		this.adapter = adapter;
	}
}
