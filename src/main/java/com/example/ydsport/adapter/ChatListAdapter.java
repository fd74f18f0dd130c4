package com.example.ydsport.adapter;

import android.content.Context;
import android.net.ParseException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.bean.IM;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.ImageLoader2;
import com.example.ydsport.view.CircularImage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** 连接message的消息 */
public class ChatListAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<IM> messages;
	/**
	 * Indexed in step with messages. It needs at least as many entries as messages, or getView
	 * throws.
	 */
	private ArrayList<Integer> unreadCounts;
	/**
	 * Hour and minute of the message time, filled in getView.
	 */
	int chatHour;
	int chatMinute;
	public ChatListAdapter(Context context, List<IM> messages,ArrayList<Integer> counts) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.messages = messages; 
		this.unreadCounts=counts;
		
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ChatItemHolder holder = null;
		if (convertView == null) {
			convertView = inflater
					.inflate(R.layout.nearadapteritem, null);
			holder = new ChatItemHolder(this);
			holder.logo = (CircularImage) convertView.findViewById(R.id.iv_logo);
			holder.talkName = (TextView) convertView.findViewById(R.id.tv_talkname);
			holder.content = (TextView) convertView.findViewById(R.id.tv_content);
			holder.frame = (FrameLayout) convertView.findViewById(R.id.frame);
			holder.count = (TextView) convertView.findViewById(R.id.count);
			holder.time=(TextView) convertView.findViewById(R.id.tv_time);
			holder.msgNum=(TextView) convertView.findViewById(R.id.tv_msg_num);
			convertView.setTag(holder);
		} else {
			holder = (ChatItemHolder) convertView.getTag();
		}
		/*******解析和设置时间*******/
		SimpleDateFormat sd=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Time must match "yyyy-MM-dd HH:mm:ss", and a parse failure is only printed. The
		// formatter is made per call because SimpleDateFormat instances are not thread-safe.
		Date date;
		try {
			date = sd.parse(messages.get(position).getTime());
			Calendar calendar=Calendar.getInstance();
			calendar.setTime(date);
			calendar.get(Calendar.DAY_OF_MONTH);
			chatHour = calendar.get(Calendar.HOUR_OF_DAY);
			chatMinute = calendar.get(Calendar.MINUTE);
			
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (java.text.ParseException e) {
			e.printStackTrace();
		}

		// Minutes under 10 get a leading zero and the hour is not padded, so 9 h 5 min shows
		// "9:05".
		if (chatMinute < 10) {
			holder.time.setText("" + chatHour + ":0" + chatMinute);
		} else {
			holder.time.setText("" + chatHour + ":" + chatMinute);
		}
		
		// The keys pengyouquan, jiahaoyou and zhuce map to bundled icons. Any other value is
		// loaded as an image URL. getChatLogo must be non-null.
		if (messages.get(position).getChatLogo().equals("pengyouquan")) {
			holder.logo.setImageResource(R.drawable.pengyouquan5);
		}
		else if (messages.get(position).getChatLogo().equals("jiahaoyou")) {
			holder.logo.setImageResource(R.drawable.tianjia5);
		}
		else if (messages.get(position).getChatLogo().equals("zhuce")) {
			holder.logo.setImageResource(R.drawable.regi);
		} else {
			ImageLoader2.displayImage(holder.logo, messages.get(position).getChatLogo());
		}		
		holder.talkName.setText(messages.get(position).getChatName());
		/*图片、语音消息显示为占位文字*/
		if ((messages.get(position).getChatMessageTyped() == 2)) {
			// For image (type 2) and voice (type 1) messages, a sender id equal to userId plus
			// 1001 or plus 1002 shows the stored text, and other senders show a placeholder. For
			// example, userId "5" matches 1006 and 1007. userId must parse as an int, or this
			// throws NumberFormatException.
			if (messages.get(position).getSenderUserId() == (Integer.parseInt(Application_ttd.getInstance().userId) + 1001)	|| messages.get(position).getSenderUserId() == (Integer.parseInt(Application_ttd.getInstance().userId) + 1002)) {
				holder.content.setText(messages.get(position).getMessage());
			} else {
				holder.content.setText("[图片]");
			}
		} else if(messages.get(position).getChatMessageTyped() == 1){
			if (messages.get(position).getSenderUserId() == (Integer.parseInt(Application_ttd.getInstance().userId) + 1001)	|| messages.get(position).getSenderUserId() == (Integer.parseInt(Application_ttd.getInstance().userId) + 1002)) {
				holder.content.setText(messages.get(position).getMessage());
			} else {
				holder.content.setText("[语音]");
			}
		}else{
			holder.content.setText(messages.get(position).getMessage());
		}
		// A zero count hides the badge. Otherwise the number is shown, so 3 shows "3".
		if(unreadCounts.get(position)==0){
			holder.msgNum.setVisibility(View.GONE);
		}else{
			holder.msgNum.setVisibility(View.VISIBLE);
			holder.msgNum.setText(""+unreadCounts.get(position));
		}
		return convertView;
	}
}
