/*
 * Lists the user's messages and drives their two row actions. getView binds each row through a
 * MeMessageViewHolder cached in the row's tag, and attaches two click listeners that build a
 * notice URL, show the shared progress dialog and call fetchData. fetchData runs a
 * NoticeRequestTask on a new thread, which posts the response to handler. MeMessageHandler then
 * shows the server's Msg, broadcasts "meMessage" and dismisses the dialog.
 */
package com.example.ydsport.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.bean.MeMessageDto;
import com.example.ydsport.utils.ImageLoader2;
import com.example.ydsport.utils.ProgressDialogHelper;

import java.util.List;

//我的消息adapter
public class MeMessageAdapter extends BaseAdapter{
	private LayoutInflater inflater;
	List<MeMessageDto> messages;
	Context context;
	/**
	 * One dialog shared by both click listeners, which show it, and by MeMessageHandler, which
	 * dismisses it.
	 */
	ProgressDialogHelper dialog;
	
	public MeMessageAdapter(Context context, List<MeMessageDto> messages) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.messages = messages;
		dialog = new ProgressDialogHelper(context);
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int arg0) {
		return messages.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {
		MeMessageViewHolder holder;
		if(convertView==null){
			convertView =inflater.inflate(R.layout.memessageitem, null);
			holder = new MeMessageViewHolder(this);
			holder.headImage = (ImageView) convertView.findViewById(R.id.head);
			holder.titleText = (TextView) convertView.findViewById(R.id.text1);
			holder.descText = (TextView) convertView.findViewById(R.id.text2);
			holder.yesButton = (Button) convertView.findViewById(R.id.ybutton);
			holder.replyButton = (Button) convertView.findViewById(R.id.tbutton);
			holder.noButton = (Button) convertView.findViewById(R.id.nbutton);
			convertView.setTag(holder);
		}else{
			holder = (MeMessageViewHolder) convertView.getTag();
		}
		
		// getTypeId must be non-null. Only type "3" shows yesButton, and setting GONE otherwise
		// resets a recycled row that showed it before.
		if(messages.get(position).getTypeId().equals("3")){
			holder.yesButton.setVisibility(View.VISIBLE);
		}else{
			holder.yesButton.setVisibility(View.GONE);
		}
	
		// Both listeners are replaced on every bind, so a recycled row always acts on the position
		// it currently shows.
		holder.replyButton.setOnClickListener(new DeleteNoticeClickListener(this, position));
		holder.yesButton.setOnClickListener(new ReplyNoticeClickListener(this, position));
		
		ImageLoader2.displayImage(holder.headImage, messages.get(position).getImageUrl());
		holder.titleText.setText(messages.get(position).getTitle());
		holder.descText.setText(messages.get(position).getDesc());
		
		return convertView;
	}

	
	/**
	 * The field initializer runs during construction with the no-argument Handler constructor, so
	 * the adapter must be built on a thread that has a looper, such as the UI thread, and
	 * responses are handled there.
	 */
	Handler handler = new MeMessageHandler(this);
	
	public void fetchData(String url){
		
		new Thread(new NoticeRequestTask(this, url)).start();
	}
}
