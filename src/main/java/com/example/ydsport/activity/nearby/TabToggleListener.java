/*
 * Forwards each refresh callback to loadFriendList and passes its flag through unchanged.
 */
package com.example.ydsport.activity.nearby;

import com.example.ydsport.view.OnRefreshListener;

class TabToggleListener implements OnRefreshListener {
	final NearByMyFriend friend;

	TabToggleListener(NearByMyFriend af) {
		friend = af;
	}

	@Override
	public void onRefresh(boolean flag) {
		friend.loadFriendList(flag);
	}
}
