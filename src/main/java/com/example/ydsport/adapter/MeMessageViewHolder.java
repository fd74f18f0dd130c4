/*
 * Caches the child views of one message row so getView finds them once per inflated row and then
 * reuses them through the row's tag.
 */
package com.example.ydsport.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

//我的消息viewholder
class MeMessageViewHolder{
	protected ImageView headImage;
	protected TextView titleText;
	protected TextView descText;
	protected Button yesButton;
	protected Button replyButton;
	protected Button noButton;
	final MeMessageAdapter adapter;
	MeMessageViewHolder(MeMessageAdapter adapter){
		this.adapter = adapter;
	}
}
