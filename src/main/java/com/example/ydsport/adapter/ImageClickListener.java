/*
 * Opens NearIMSeeImageAct for one chat message. The message at the stored position in the
 * ChatMessageAdapter's list is passed as the "im" extra.
 */
package com.example.ydsport.adapter;

import android.content.Intent;
import android.view.View;

import com.example.ydsport.activity.nearby.NearIMSeeImageAct;

import java.io.Serializable;

class ImageClickListener implements View.OnClickListener {
	private final int position;
	final ChatMessageAdapter adapter;

	ImageClickListener(ChatMessageAdapter _adapter, int position) {
		this.adapter = _adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		
			Intent intent = new Intent(adapter.context, NearIMSeeImageAct.class);
			// The position is fixed when the listener is made, and the cast throws
			// ClassCastException if that element is not Serializable.
			intent.putExtra("im", (Serializable) adapter.messages.get(position));
			adapter.context.startActivity(intent);
		
	}
}
