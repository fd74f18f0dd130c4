/*
 * Popup-menu click that reloads the list for typeid=2 from the first page, shows the loading
 * dialog, sets the title, then dismisses the popup.
 */
package com.example.ydsport.activity.nearby;

import android.view.View;

import com.example.ydsport.utils.AppConfig;

class TeammateMenuClickListener implements android.view.View.OnClickListener {
	final NearByMyFriend friend;

	TeammateMenuClickListener(NearByMyFriend af) {
		friend = af;
	}

	@Override
	public void onClick(View v) {
		friend.requestUrl = new StringBuilder(String.valueOf(AppConfig.baseUrl)).append("/user/userhandle.ashx?m=30").append("&typeid=2").toString();
		friend.pageIndex = 0;
		friend.isRefreshing = true;
		friend.loadingHelper.showDialog("");
		friend.requestFriendPage(friend.requestUrl, friend.pageIndex, true);
		friend.titleText.setText("我的队友");
		// popupWindow must still be set here; PopupDismissListener sets it to null after
		// dismissing.
		friend.popupWindow.dismiss();
	}
}
