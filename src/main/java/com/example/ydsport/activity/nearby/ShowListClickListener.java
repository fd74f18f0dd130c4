/*
 * Hides allLayout, shows the pager's page at index 1 and starts a refreshing load of the friend
 * list.
 */
package com.example.ydsport.activity.nearby;

import android.view.View;

class ShowListClickListener implements android.view.View.OnClickListener {
	final NearByMyFriend friend;

	ShowListClickListener(NearByMyFriend af) {
		friend = af;
	}

	@Override
	public void onClick(View v) {
		friend.allLayout.setVisibility(View.GONE);
		friend.viewPager.setCurrentItem(1);
		friend.loadFriendList(true);
	}
}
