package com.example.ydsport.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.Switch;

/**
 * 滑动开关
 */
public class WiperSwitch extends Switch implements CompoundButton.OnCheckedChangeListener {

	private SwitchChangeListener changeListener;

	public WiperSwitch(Context context) {
		this(context, null);
	}

	public WiperSwitch(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnCheckedChangeListener(this);
	}

	public void setOnChangedListener(SwitchChangeListener listener) {
		changeListener = listener;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (changeListener != null) {
			changeListener.onSwitchChanged(this, isChecked);
		}
	}
}
