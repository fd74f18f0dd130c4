package com.example.ydsport.activity.nearby;

import android.view.View;

class ToggleVisibilityListener implements View.OnClickListener {
	final NearByMyFriend friendActivity;

	ToggleVisibilityListener(NearByMyFriend friendActivity) {
		this.friendActivity = friendActivity;
	}

	@Override
	public void onClick(View v) {
		// needReload true means allLayout is currently hidden. Each click flips it between VISIBLE
		// and GONE and always returns the pager to the first page.
		if (this.friendActivity.needReload) {
			this.friendActivity.allLayout.setVisibility(View.VISIBLE);
			this.friendActivity.needReload = false;
		} else {
			this.friendActivity.allLayout.setVisibility(View.GONE);
			this.friendActivity.needReload = true;
		}
		this.friendActivity.viewPager.setCurrentItem(0);
	}
}
