/*
 * Switches the list to typeid=3. It resets to page zero, marks a refresh, shows the loading
 * dialog, requests the first page and sets the title. The popup is not touched.
 */
package com.example.ydsport.activity.nearby;

import com.example.ydsport.bean.ActionCallback;
import com.example.ydsport.utils.AppConfig;

class PartnerTabSelector implements ActionCallback {

	final NearByMyFriend friend;

	PartnerTabSelector(NearByMyFriend af) {
		
		friend = af;
	}

	@Override
	public void onAction() {
		friend.requestUrl = String.valueOf(AppConfig.baseUrl) + "/user/userhandle.ashx?m=30" + "&typeid=3";
		friend.pageIndex = 0;
		friend.isRefreshing = true;
		friend.loadingHelper.showDialog("");
		friend.requestFriendPage(friend.requestUrl, 0, true);
		friend.titleText.setText("我的搭档");
	}
}
