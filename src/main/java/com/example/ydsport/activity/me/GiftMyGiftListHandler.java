/*
 * Applies gift list results. Every message first closes the loading dialog if it is showing. Code
 * 1001 replaces the list contents, 1002 keeps the old list and shows a toast, and 3001 shows the
 * exchange message.
 */
package com.example.ydsport.activity.me;

import java.util.List;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.ydsport.bean.GiftDescriptDto;

/**
 * 1001 我的礼品列表；1002 没有礼品；3001 兑换结果
 */
class GiftMyGiftListHandler extends Handler {
	final GiftMyGiftListAct activity;

	GiftMyGiftListHandler(GiftMyGiftListAct activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
		switch (msg.what) {
		case 1001:
			// The same list object is kept and refilled rather than replaced.
			activity.giftList.clear();
			activity.giftList.addAll((List<GiftDescriptDto>) msg.obj);
			activity.adapter.notifyDataSetChanged();
			activity.listView.onRefreshComplete();
			break;
		case 1002:
			activity.listView.onRefreshComplete();
			Toast.makeText(activity, "暂无礼品", Toast.LENGTH_SHORT).show();
			break;
		case 3001:
			Toast.makeText(activity, (String) msg.obj, Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
