/*
 * Popup-menu click that reloads the list for typeid=0 from the first page, shows the loading
 * dialog and sets the title.
 */
package com.example.ydsport.activity.nearby;

import android.view.View;

import com.example.ydsport.utils.AppConfig;

class FriendsMenuClickListener implements android.view.View.OnClickListener {

	final NearByMyFriend friend;

	FriendsMenuClickListener(NearByMyFriend af) {
	
		friend = af;
	}

	@Override
	public void onClick(View v) {
		friend.requestUrl = (new StringBuilder(String.valueOf(AppConfig.baseUrl))).append("/user/userhandle.ashx?m=30").append("&typeid=0").toString();
		friend.pageIndex = 0;
		friend.isRefreshing = true;
		friend.loadingHelper.showDialog("");
		// isRefreshing is already true at this point; ResponseHandler reads that flag to clear
		// phoneFriendList before parsing.
		friend.requestFriendPage(friend.requestUrl, friend.pageIndex, true);
		friend.titleText.setText("我的好友");
		// Requires popupWindow to be non-null here. PopupDismissListener sets it to null after
		// dismissing it.
		friend.popupWindow.dismiss();
	}
}
