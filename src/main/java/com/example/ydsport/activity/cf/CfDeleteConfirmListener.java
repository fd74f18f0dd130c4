package com.example.ydsport.activity.cf;

import android.content.DialogInterface;

class CfDeleteConfirmListener implements DialogInterface.OnClickListener {
	final CFMainActivity activity;
	private final String id;

	CfDeleteConfirmListener(CFMainActivity activity, String id) {
		this.activity = activity;
		this.id = id;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.deleteFeed(id);
	}
}
