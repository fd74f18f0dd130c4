package com.example.ydsport.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * 时长选择对话框（时、分、秒），由 DialogBuilder 生成
 */
public class ProgressDialog2 extends Dialog {

	final NumberPicker hourPicker;
	final NumberPicker minutePicker;
	final NumberPicker secondPicker;
	final TextView titleView;
	final Button negativeButton;
	final Button positiveButton;

	ProgressDialog2(Activity activity, int hour, int minute, int second) {
		super(activity);
		LinearLayout root = new LinearLayout(activity);
		root.setOrientation(LinearLayout.VERTICAL);
		titleView = new TextView(activity);
		titleView.setGravity(Gravity.CENTER);
		root.addView(titleView);
		LinearLayout pickers = new LinearLayout(activity);
		hourPicker = newPicker(activity, pickers, 23, hour);
		minutePicker = newPicker(activity, pickers, 59, minute);
		secondPicker = newPicker(activity, pickers, 59, second);
		root.addView(pickers);
		LinearLayout buttons = new LinearLayout(activity);
		negativeButton = new Button(activity);
		positiveButton = new Button(activity);
		buttons.addView(negativeButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		buttons.addView(positiveButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		root.addView(buttons);
		setContentView(root);
	}

	private static NumberPicker newPicker(Activity activity, LinearLayout parent, int max, int value) {
		NumberPicker picker = new NumberPicker(activity);
		picker.setMinValue(0);
		picker.setMaxValue(max);
		picker.setValue(value);
		parent.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		return picker;
	}

	public int getHour() {
		return hourPicker.getValue();
	}

	public int getMinute() {
		return minutePicker.getValue();
	}

	public int getSecond() {
		return secondPicker.getValue();
	}
}
