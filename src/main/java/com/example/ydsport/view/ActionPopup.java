/*
 * Popup window holding a horizontal row of equal-width text items, each built from an
 * ActionDataDto2's title and left icon. addItem tags each view with its index in the parallel
 * items list. show() must run before showPopup, because it sets the row as content and makes
 * outside taps dismiss the popup. A click dismisses the popup and reports the item and its index
 * to the registered callback.
 */
package com.example.ydsport.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.ydsport.bean.ActionDataDto2;

import java.util.ArrayList;
import java.util.List;

/**
 * 点赞、评论的横向弹出菜单，显示在按钮左侧
 */
public class ActionPopup extends PopupWindow implements View.OnClickListener {

	private final Context context;
	/**
	 * Content row; it is not attached to the window until show() sets it as the content view.
	 */
	private final LinearLayout itemLayout;
	private final List<ActionDataDto2> items = new ArrayList<ActionDataDto2>();
	private PopupItemCallback itemCallback;

	public ActionPopup(Context context, int width, int height) {
		super(width, height);
		this.context = context;
		itemLayout = new LinearLayout(context);
		itemLayout.setOrientation(LinearLayout.HORIZONTAL);
		itemLayout.setBackgroundColor(Color.DKGRAY);
	}

	/**
	 * 准备弹出窗口：内容、背景，点击外部关闭
	 */
	public void show() {
		setContentView(itemLayout);
		setFocusable(true);
		setOutsideTouchable(true);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	public void addItem(ActionDataDto2 item) {
		TextView itemView = new TextView(context);
		itemView.setText(item.title);
		itemView.setTextColor(Color.WHITE);
		itemView.setGravity(Gravity.CENTER);
		itemView.setCompoundDrawablesWithIntrinsicBounds(item.icon, null, null, null);
		// The tag is the list size before the item is appended, so tag and list index stay equal:
		// the first item gets 0, the second 1.
		itemView.setTag(items.size());
		itemView.setOnClickListener(this);
		// Zero width with weight 1 splits the popup width evenly across all items.
		itemLayout.addView(itemView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
		items.add(item);
	}

	public void setOnItemSelectedListener(PopupItemCallback callback) {
		itemCallback = callback;
	}

	/** 显示在 anchor 左侧，垂直居中 */
	public void showPopup(View anchor) {
		int[] location = new int[2];
		anchor.getLocationOnScreen(location);
		// The x offset puts the popup's right edge at the anchor's left edge. The y offset centres
		// it vertically: a 60 px popup beside a 40 px anchor at y=100 is shown at y=90.
		showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - getWidth(),
				location[1] - (getHeight() - anchor.getHeight()) / 2);
	}

	@Override
	public void onClick(View v) {
		dismiss();
		int position = (Integer) v.getTag();
		if (itemCallback != null) {
			itemCallback.onItemSelected(items.get(position), position);
		}
	}
}
