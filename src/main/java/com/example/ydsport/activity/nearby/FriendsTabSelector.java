/*
 * Switches the list to typeid=0. It resets to the first page, marks a refresh, shows the loading
 * dialog, requests the page and sets the title. It leaves the popup alone.
 */
package com.example.ydsport.activity.nearby;

import com.example.ydsport.bean.ActionCallback;
import com.example.ydsport.utils.AppConfig;

class FriendsTabSelector implements ActionCallback {
	final NearByMyFriend friend;

	FriendsTabSelector(NearByMyFriend af) {
		
		friend = af;
	}
     //好友
	@Override
	public void onAction() {
		friend.requestUrl = String.valueOf(AppConfig.baseUrl) + "/user/userhandle.ashx?m=30" + "&typeid=0";
		friend.pageIndex = 0;
		friend.isRefreshing = true;
		friend.loadingHelper.showDialog("");
		friend.requestFriendPage(friend.requestUrl, 0, true);
		friend.titleText.setText("我的好友");
	}
}
