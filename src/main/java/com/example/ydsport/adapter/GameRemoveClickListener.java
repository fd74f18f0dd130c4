/*
 * Removes the item at the captured position from the adapter's list, then sends a broadcast with
 * action "remove". It does not call notifyDataSetChanged itself.
 */
package com.example.ydsport.adapter;

import android.content.Intent;
import android.view.View;

class GameRemoveClickListener implements View.OnClickListener {
	
	private final int position;
	final GameAdapter adapter;

	GameRemoveClickListener(GameAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View v) {
		adapter.items.remove(position);
		adapter.context.sendBroadcast(new Intent("remove"));

	}
}
