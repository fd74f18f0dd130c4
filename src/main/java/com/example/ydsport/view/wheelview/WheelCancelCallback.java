package com.example.ydsport.view.wheelview;

/**
 * WheelPicker 取消
 */
public interface WheelCancelCallback {
	void onCancel();
}
