/*
 * Opens CFPersonAllActivity for the current user. It takes id, name and avatar from the adapter's
 * app object, not from a message.
 */
package com.example.ydsport.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.ydsport.activity.cf.CFPersonAllActivity;

class SelfPersonClickListener implements View.OnClickListener {
	final ChatMessageAdapter adapter;

	SelfPersonClickListener(ChatMessageAdapter _adapter) {
		this.adapter = _adapter;
	}

	@Override
	public void onClick(View v) {
		
		Intent intent = new Intent(adapter.context,CFPersonAllActivity.class);
		Bundle b = new Bundle();
		// parseInt throws NumberFormatException if userId is not a decimal integer, and then no
		// activity starts.
		b.putInt("id",Integer.parseInt(adapter.app.userId));
		b.putString("name",adapter.app.userName);
		b.putString("head", adapter.app.avatarUrl);						
		intent.putExtras(b);
		adapter.context.startActivity(intent);
	}
}
