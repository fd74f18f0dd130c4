package com.example.ydsport.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.ydsport.R;

/**
 * 时、分、秒选择对话框，由 DialogBuilder 建立。
 */
public class ProgressDialog2 extends Dialog {
	NumberPicker hourPicker;
	NumberPicker minutePicker;
	NumberPicker secondPicker;
	TextView titleView;
	Button negativeButton;
	Button positiveButton;

	ProgressDialog2(Context context, int hour, int minute, int second) {
		super(context);
		setContentView(R.layout.dialog_time_picker);
		titleView = (TextView) findViewById(R.id.tv_dialog_title);
		hourPicker = init(R.id.np_hour, 23, hour);
		minutePicker = init(R.id.np_minute, 59, minute);
		secondPicker = init(R.id.np_second, 59, second);
		negativeButton = (Button) findViewById(R.id.bt_dialog_negative);
		positiveButton = (Button) findViewById(R.id.bt_dialog_positive);
	}

	private NumberPicker init(int id, int max, int value) {
		NumberPicker picker = (NumberPicker) findViewById(id);
		picker.setMinValue(0);
		picker.setMaxValue(max);
		picker.setValue(value);
		return picker;
	}

	void setButton(Button button, String text, View.OnClickListener listener) {
		button.setText(text);
		button.setOnClickListener(listener != null ? listener : new DismissClickListener(this));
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
