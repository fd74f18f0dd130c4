package com.example.ydsport.view;

/**
 * 摇奖结果弹窗中点击“关闭”
 */
public interface DismissCallback {
	void onDismiss();
}
