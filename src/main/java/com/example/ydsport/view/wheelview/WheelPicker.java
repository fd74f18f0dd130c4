package com.example.ydsport.view.wheelview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

/**
 * 底部弹出的滚轮选择：items 中选一项，"确定"回调选中的下标，"取消"回调取消
 */
public class WheelPicker extends PopupWindow implements View.OnClickListener {

	private final NumberPicker wheel;
	private final Button cancelButton;
	private final WheelSelectCallback selectCallback;
	private final WheelCancelCallback cancelCallback;

	public WheelPicker(Activity activity, int selected, String[] items, WheelSelectCallback selectCallback,
			WheelCancelCallback cancelCallback) {
		super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		this.selectCallback = selectCallback;
		this.cancelCallback = cancelCallback;
		LinearLayout root = new LinearLayout(activity);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.WHITE);
		LinearLayout buttons = new LinearLayout(activity);
		cancelButton = new Button(activity);
		cancelButton.setText("取消");
		cancelButton.setOnClickListener(this);
		Button okButton = new Button(activity);
		okButton.setText("确定");
		okButton.setOnClickListener(this);
		buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		buttons.addView(okButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		root.addView(buttons);
		wheel = new NumberPicker(activity);
		wheel.setMinValue(0);
		wheel.setMaxValue(items.length - 1);
		wheel.setDisplayedValues(items);
		wheel.setValue(Math.min(selected, items.length - 1));
		root.addView(wheel);
		setContentView(root);
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	@Override
	public void onClick(View v) {
		if (v == cancelButton) {
			cancelCallback.onCancel();
		} else {
			selectCallback.onSelect(wheel.getValue());
		}
	}
}
