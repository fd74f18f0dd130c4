/*
 * Shared click listener for four views on the feed screen, switching on the view id: back
 * finishes, publish opens CFPublishedActivity, the cover opens the cover menu and the footer loads
 * the next page.
 */
package com.example.ydsport.activity.cf;

import android.content.Intent;
import android.view.View;

import com.example.ydsport.R;

class CfMainClickListener implements View.OnClickListener {
	final CFMainActivity activity;

	CfMainClickListener(CFMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.commonListBak:
			activity.finish();
			break;
		case R.id.ll_cf_publish:
			activity.startActivity(new Intent(activity, CFPublishedActivity.class));
			break;
		case R.id.iv_cf_cover:
			activity.showCoverMenu();
			break;
		case R.id.tv_cf_more:
			activity.loadMore();
			break;
		}
	}
}
