package com.example.ydsport.view.wheelview;

/**
 * WheelPicker 确定：选中项的下标
 */
public interface WheelSelectCallback {
	void onSelect(int index);
}
