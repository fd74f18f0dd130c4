/*
 * Gift-button callback for the result ProgressView. It dismisses the current shakeView, then opens
 * GiftMyGiftListAct without any act_id extra, unlike GiftListClickListener.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;

import com.example.ydsport.view.GiftCallback;

class ShakeGiftCallback implements GiftCallback{
	final ShakeSpaceHandler handler;
	ShakeGiftCallback(ShakeSpaceHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onGiftClick() {
		handler.activity.shakeView.dismiss();

		// 去礼品展示
		handler.activity.startActivity(new Intent(handler.activity.activity, GiftMyGiftListAct.class));
	}
	
}
