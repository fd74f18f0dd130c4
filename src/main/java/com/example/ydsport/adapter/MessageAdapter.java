/*
 * Lists pushed messages, each with an avatar, text and two action buttons. Button and row taps go
 * to listeners created per position, which read the context and messages fields. mode 1 hides both
 * buttons and leaves the row without a listener. Any other mode shows the buttons and sends row
 * taps to PersonClickListener. respond runs a LoadDataTask on a new thread, and handler is an
 * AddFriendHandler built around this adapter.
 */
package com.example.ydsport.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.bean.AllTuiMessage;
import com.example.ydsport.utils.ImageLoader2;
import com.example.ydsport.view.CircularImage;

import java.util.List;

public class MessageAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	Context context;
	List<AllTuiMessage> messages;
	private com.example.ydsport.utils.ProgressDialogHelper progressDialog;
	private int mode;

	public MessageAdapter(Context context, List<AllTuiMessage> messages,
			int mode) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.messages = messages;
		this.mode = mode;
		progressDialog = new com.example.ydsport.utils.ProgressDialogHelper(context);
	}

	/**
	 * Field initializers run before the constructor body, so handler exists as soon as the adapter
	 * does, before any task started by respond.
	 */
	Handler handler = new AddFriendHandler(this);

	/**
	 * Each call starts its own thread, running LoadDataTask with the given URL and id.
	 */
	public void respond(String urlStr, int id) {
		new Thread(new LoadDataTask(this, urlStr, id)).start();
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
		NearFriendHolder holder;
		// First use inflates the row and caches the avatar, text, both buttons and the row layout.
		// Recycled rows reuse the holder and are fully rebound below.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.meallmessageitem, null);
			holder = new NearFriendHolder(this);
			holder.avatar = (CircularImage) convertView
					.findViewById(R.id.head);
			holder.nameView = (TextView) convertView.findViewById(R.id.text1);

			holder.actionButton = (Button) convertView
					.findViewById(R.id.btn_yes);
			holder.secondButton = (Button) convertView.findViewById(R.id.btn_no);
			holder.layout = (LinearLayout) convertView.findViewById(R.id.ll);
			convertView.setTag(holder);
		} else {
			holder = (NearFriendHolder) convertView.getTag();
		}
		messages.get(position).getStyle();
		ImageLoader2.displayImage(holder.avatar,
				messages.get(position).getImageurl());

		holder.nameView.setText(messages.get(position).getContent());

		// Visibility is set in both branches, so a recycled row never keeps the other mode's
		// state.
		if (mode == 1) {
			holder.actionButton.setVisibility(View.GONE);
			holder.secondButton.setVisibility(View.GONE);
		} else {
			holder.actionButton.setVisibility(View.VISIBLE);
			holder.secondButton.setVisibility(View.VISIBLE);
		}

		System.out.println("-------------------"
				+ messages.get(position).isFlag());
		// isFlag false gives the grey agreed label, and true gives the green agree label.
		if (!messages.get(position).isFlag()) {
			holder.actionButton.setBackgroundResource(R.drawable.graybg);
			holder.actionButton.setClickable(false);
			holder.actionButton.setText("已同意");
		} else {
			holder.actionButton.setBackgroundResource(R.drawable.greeanbg);
			holder.actionButton.setClickable(true);
			holder.actionButton.setText("同意");
		}

		// Listeners are rebuilt on each bind so they capture the row's current position.
		holder.actionButton.setOnClickListener(new AddFriendClickListener(this,
				position));
		holder.secondButton.setOnClickListener(new ClearClickListener(this,
				position));
		if (mode == 1) {
			holder.layout.setClickable(false);
		} else {
			holder.layout.setClickable(true);
			holder.layout.setOnClickListener(new PersonClickListener(this,
					position));
		}
		return convertView;
	}

}
