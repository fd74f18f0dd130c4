/*
 * Click listener that closes the NearByMyFriend activity it was built with by calling finish on
 * it.
 */
package com.example.ydsport.activity.nearby;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	final NearByMyFriend friendActivity;

	FinishClickListener(NearByMyFriend friendActivity) {
		this.friendActivity = friendActivity;
	}

	@Override
	public void onClick(View v) {
		this.friendActivity.finish();
	}
}
