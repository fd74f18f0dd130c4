package com.example.ydsport.wxapi;

import android.content.DialogInterface;

class ShareItemListener implements DialogInterface.OnClickListener {
	final WeChatShareHelper helper;

	ShareItemListener(WeChatShareHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		helper.shareTo(which);
	}
}
