/*
 * Single-method callback run when the gift result window is dismissed.
 */
package com.example.ydsport.view;

/**
 * 礼品结果窗口被关闭
 */
public interface DismissCallback {
	void onDismiss();
}
