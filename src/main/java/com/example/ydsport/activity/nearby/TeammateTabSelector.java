/*
 * Switches the list to typeid=2. It resets pageIndex to zero, marks a refresh so ResponseHandler
 * clears old rows, shows the loading dialog, requests the first page and sets the title.
 */
package com.example.ydsport.activity.nearby;

import com.example.ydsport.bean.ActionCallback;
import com.example.ydsport.utils.AppConfig;

class TeammateTabSelector implements ActionCallback {

	final NearByMyFriend friend;

	TeammateTabSelector(NearByMyFriend af) {
		friend = af;
	}

	@Override
	public void onAction() {
		friend.requestUrl = new StringBuilder(String.valueOf(AppConfig.baseUrl)).append(
				"/user/userhandle.ashx?m=30").append("&typeid=2").toString();
		friend.pageIndex = 0;
		friend.isRefreshing = true;
		friend.loadingHelper.showDialog("");
		friend.requestFriendPage(friend.requestUrl, friend.pageIndex, true);
		friend.titleText.setText("我的队友");
	}
}
