/*
 * Reloads the friend list from page 0 when the search box becomes empty. Typing text does nothing
 * here.
 */
package com.example.ydsport.activity.nearby;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 搜索框清空时重新加载当前分类的好友列表
 */
class SearchTextWatcher implements TextWatcher {
	final NearByMyFriend friend;

	SearchTextWatcher(NearByMyFriend friend) {
		this.friend = friend;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s.length() == 0) {
			// The page index and refresh flag are reset before requestFriendPage is called, so the
			// request starts from page 0 in the refreshing state.
			friend.pageIndex = 0;
			friend.isRefreshing = true;
			friend.requestFriendPage(friend.requestUrl, 0, true);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
