/*
 * Shows the action popup for one feed row. It records the anchor's on-screen y coordinate in the
 * shared adapter.itemCount, then installs a PopupItemListener carrying this row's praise flag and
 * position.
 */
package com.example.ydsport.adapter;

import android.view.View;
import android.widget.ImageView;

import com.example.ydsport.R;
import com.example.ydsport.view.ActionPopup;

/**
 * 点赞信息对话框启动按钮的点击监听器
 */
class PopupShowListener implements View.OnClickListener {

	final FriendCircleAdapter adapter;
	private final ImageView anchorView;
	private final ActionPopup popup;
	private final int praiseFlag;
	private final int position;

	PopupShowListener(FriendCircleAdapter adapter, ImageView anchorView, ActionPopup popup,
			int praiseFlag, int position) {
		this.adapter = adapter;
		this.anchorView = anchorView;
		this.popup = popup;
		this.praiseFlag = praiseFlag;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// 取得该View的坐标
		int[] location = new int[2];
		// getLocationOnScreen fills the array as {x, y} in screen pixels.
		anchorView.getLocationOnScreen(location);
		int x = location[0]; // 取得x坐标
		// itemCount is shared adapter state; each opened popup overwrites it, and the item
		// listener later reads whatever value is current.
		adapter.itemCount = location[1]; // 记录y坐标
		popup.setAnimationStyle(R.style.cricleBottomAnimation);
		popup.showPopup(v);
		// Installed on every click, so the popup's listener always carries the flag and position
		// of the row that opened it last.
		popup.setOnItemSelectedListener(new PopupItemListener(this, praiseFlag, position));
	}
}
