/*
 * On a long press, highlights the text view with the select_tv background and shows a
 * FeedLongPressMenu for dto anchored at that view.
 */
package com.example.ydsport.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.bean.CfMainDto;
import com.example.ydsport.view.FeedLongPressMenu;

/**
 * 长按监听器
 */
class LongPressListener implements View.OnLongClickListener {

	final FriendCircleAdapter adapter;
	private final TextView view;
	private final CfMainDto dto;

	LongPressListener(FriendCircleAdapter adapter, TextView view, CfMainDto dto) {
		this.adapter = adapter;
		this.view = view;
		this.dto = dto;
	}

	@Override
	public boolean onLongClick(View v) {
		view.setBackgroundResource(R.drawable.select_tv);
		// The context is cast to Activity, so the adapter must have been built with an Activity
		// context or this throws ClassCastException.
		FeedLongPressMenu longeMenu = new FeedLongPressMenu((Activity) adapter.context,
				view, view, dto);
		longeMenu.show();
		// Returning false leaves the long press unconsumed, so a click listener on the same view
		// can still fire when the finger lifts.
		return false;
	}
}
