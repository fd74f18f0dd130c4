/*
 * Click listener bound to one list position. It resets the app-wide selectedIndex to 0, sets the
 * flag on the clicked action and clears it on every other one, then broadcasts a "can" intent
 * whose "num" extra is the clicked position.
 */
package com.example.ydsport.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.ydsport.utils.Application_ttd;

class ItemClickListener implements View.OnClickListener {
	final ActionDisAdapter adapter;
	private final int position;

	ItemClickListener(ActionDisAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Application_ttd.getInstance().selectedIndex=0;
		// select only the clicked item
		adapter.actions.get(position).setFlag(true);
		for (int i = 0; i < adapter.actions.size(); i++) {
			if(i!=position)
			adapter.actions.get(i).setFlag(false);
		}
		
		Intent intent = new Intent("can");
		 Bundle bundle = new Bundle();
		bundle.putInt("num", position);
		intent.putExtras(bundle);
		adapter.context.sendBroadcast(intent);	
		
	}

}
