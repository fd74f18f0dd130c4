/*
 * Single-method callback run when "view gift" is tapped in the gift result window.
 */
package com.example.ydsport.view;

/**
 * 礼品结果窗口中点击"查看礼品"
 */
public interface GiftCallback {
	void onGiftClick();
}
