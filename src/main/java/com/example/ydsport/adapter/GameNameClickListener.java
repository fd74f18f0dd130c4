/*
 * Starts MeOtherNameActivity for the row position captured at bind time. It passes that position
 * as "num" and the item's game style as "name".
 */
package com.example.ydsport.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.ydsport.activity.me.MeOtherNameActivity;
import com.example.ydsport.bean.GameCheckDto;

class GameNameClickListener implements View.OnClickListener {
	
	private final int position;
	final GameAdapter adapter;


	GameNameClickListener(GameAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, MeOtherNameActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("num", position);
		// The item is read through adapter.items when the click happens, not when the row was
		// bound.
		bundle.putString("name", ((GameCheckDto) adapter.items.get(position)).getGamestyle());
		intent.putExtras(bundle);
		adapter.context.startActivity(intent);

	}
}
