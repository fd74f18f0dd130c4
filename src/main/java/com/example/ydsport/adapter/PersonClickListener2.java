/*
 * Opens CFPersonAllActivity for the sender of one chat message. It passes the sender's user id,
 * chat name and chat logo as "id", "name" and "head" extras.
 */
package com.example.ydsport.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.ydsport.activity.cf.CFPersonAllActivity;
import com.example.ydsport.bean.IM;

class PersonClickListener2 implements View.OnClickListener {
	private final int position;
	final ChatMessageAdapter adapter;

	PersonClickListener2(ChatMessageAdapter _adapter, int position) {
		this.adapter = _adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent(adapter.context, CFPersonAllActivity.class);
		Bundle b = new Bundle();
		// The element at the stored position is cast to IM, so a different message type there
		// throws ClassCastException.
		b.putInt("id", ((IM) adapter.messages.get(position)).getSenderUserId());
		b.putString("name", ((IM) adapter.messages.get(position)).getChatName());
		b.putString("head", ((IM) adapter.messages.get(position)).getChatLogo());
		intent.putExtras(b);
		adapter.context.startActivity(intent);
	}
}
