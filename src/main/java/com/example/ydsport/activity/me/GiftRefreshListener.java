/*
 * Pull-to-refresh listener that reloads the gift list through GiftMyGiftListAct.loadGiftList,
 * whether or not the refresh is the initial one.
 */
package com.example.ydsport.activity.me;

import com.example.ydsport.view.OnRefreshListener;

class GiftRefreshListener implements OnRefreshListener{
	final GiftMyGiftListAct giftActivity;
	GiftRefreshListener(GiftMyGiftListAct giftActivity) {
		this.giftActivity = giftActivity;
	}
	@Override
	public void onRefresh(boolean isInit) {
		giftActivity.loadGiftList();
	}
	
}
