/*
 * On click, opens NearIMSeeImageAct with the ChatMessageAdapter message at the stored position as
 * the "im" extra. The element must be Serializable or the cast throws.
 */
package com.example.ydsport.adapter;

import android.content.Intent;
import android.view.View;

import com.example.ydsport.activity.nearby.NearIMSeeImageAct;

import java.io.Serializable;

class ImagePreviewListener implements View.OnClickListener {
	private final int position;
	final ChatMessageAdapter adapter;

	ImagePreviewListener(ChatMessageAdapter _adapter,int position) {
		this.adapter = _adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent(adapter.context, NearIMSeeImageAct.class);
		intent.putExtra("im", (Serializable) adapter.messages.get(position));
		adapter.context.startActivity(intent);
	}
}
