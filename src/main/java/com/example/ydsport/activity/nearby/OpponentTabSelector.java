/*
 * Switches the list to typeid=1. It resets to page zero, marks a refresh so old rows get replaced,
 * shows the loading dialog, requests the page and sets the title.
 */
package com.example.ydsport.activity.nearby;

import com.example.ydsport.bean.ActionCallback;
import com.example.ydsport.utils.AppConfig;

class OpponentTabSelector implements ActionCallback {

	final NearByMyFriend friend;

	OpponentTabSelector(NearByMyFriend af) {
		
		friend = af;
	}

	@Override
	public void onAction() {
		friend.requestUrl = String.valueOf(AppConfig.baseUrl) + "/user/userhandle.ashx?m=30" + "&typeid=1";
		friend.pageIndex = 0;
		friend.isRefreshing = true;
		friend.loadingHelper.showDialog("");
		friend.requestFriendPage(friend.requestUrl, 0, true);
		friend.titleText.setText("我的对手");
	}
}
