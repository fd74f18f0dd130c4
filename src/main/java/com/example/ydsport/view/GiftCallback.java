package com.example.ydsport.view;

/**
 * 摇奖结果弹窗中点击“查看奖品”
 */
public interface GiftCallback {
	void onGiftOpen();
}
