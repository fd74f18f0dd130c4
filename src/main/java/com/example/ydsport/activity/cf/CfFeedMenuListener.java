/*
 * Carries out the long-press choice: which indexes the item array built by
 * CfFeedLongClickListener, so 0 forwards, 1 shares and 2 deletes.
 */
package com.example.ydsport.activity.cf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.example.ydsport.bean.CfMainDto;
import com.example.ydsport.wxapi.WeChatShareHelper;

class CfFeedMenuListener implements DialogInterface.OnClickListener {
	final CFMainActivity activity;
	private final CfMainDto dto;
	private final View anchor;

	CfFeedMenuListener(CFMainActivity activity, CfMainDto dto, View anchor) {
		this.activity = activity;
		this.dto = dto;
		this.anchor = anchor;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 0:
			Intent intent = new Intent(activity, CFMRebroadcastActivity.class);
			intent.putExtra("id", dto.getId());
			// The whole feed rides along as an extra, which compiles only because CfMainDto is
			// Parcelable or Serializable.
			intent.putExtra("CfMain", dto);
			activity.startActivity(intent);
			break;
		case 1:
			// anchor is the pressed row view, handed to the share helper.
			new WeChatShareHelper(activity, anchor, dto).share();
			break;
		// Index 2 exists only when the menu was built for the user's own feed.
		case 2:
			activity.deleteFeed(dto.getId());
			break;
		}
	}
}
