package com.example.ydsport.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.ydsport.bean.GiftDescriptDto;

/**
 * 摇奖结果弹窗: 显示奖品名称, “查看奖品”与“关闭”两个按钮
 */
public class ProgressView implements View.OnClickListener {
	private final View anchor;
	private final PopupWindow popup;
	private final Button giftButton;
	private final Button closeButton;
	private GiftCallback giftCallback;
	private DismissCallback dismissCallback;

	public ProgressView(Activity activity, View anchor, GiftDescriptDto gift) {
		this.anchor = anchor;
		LinearLayout content = new LinearLayout(activity);
		content.setOrientation(LinearLayout.VERTICAL);
		content.setBackgroundColor(Color.WHITE);
		content.setPadding(30, 30, 30, 30);
		TextView text = new TextView(activity);
		text.setText(gift.getName());
		text.setGravity(Gravity.CENTER);
		content.addView(text);
		LinearLayout row = new LinearLayout(activity);
		giftButton = new Button(activity);
		giftButton.setText("查看奖品");
		giftButton.setOnClickListener(this);
		closeButton = new Button(activity);
		closeButton.setText("关闭");
		closeButton.setOnClickListener(this);
		row.addView(giftButton);
		row.addView(closeButton);
		content.addView(row);
		popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	public void setGiftCallback(GiftCallback giftCallback) {
		this.giftCallback = giftCallback;
	}

	public void setDismissCallback(DismissCallback dismissCallback) {
		this.dismissCallback = dismissCallback;
	}

	public void show() {
		popup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
	}

	public void dismiss() {
		popup.dismiss();
	}

	public boolean isShowing() {
		return popup.isShowing();
	}

	@Override
	public void onClick(View v) {
		if (v == giftButton && giftCallback != null) {
			giftCallback.onGiftClick();
		} else if (v == closeButton) {
			if (dismissCallback != null) {
				dismissCallback.onDismiss();
			} else {
				dismiss();
			}
		}
	}
}
